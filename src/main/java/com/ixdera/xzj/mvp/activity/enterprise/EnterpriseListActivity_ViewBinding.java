package com.ixdera.xzj.mvp.activity.enterprise;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * This binds EnterpriseListActivity's views and listeners to the given source view, and unbind
 * reverses all of it.
 */
public class EnterpriseListActivity_ViewBinding<T extends EnterpriseListActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can take the click listener off again.
   */
  private View viewLlAdd;

  @UiThread
  public EnterpriseListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    viewLlAdd = view;
    // The debouncing listener drops a second tap that arrives before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind() clears this.target.
    T target = this.target;
    super.unbind();

    target.toolbarTitle = null;
    target.lv = null;
    target.llAdd = null;

    // Clearing the listener drops the view's reference back to the target.
    viewLlAdd.setOnClickListener(null);
    viewLlAdd = null;
  }
}
