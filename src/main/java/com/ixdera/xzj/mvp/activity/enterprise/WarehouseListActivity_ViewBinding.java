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
 * Binds WarehouseListActivity's views to the given source view and routes clicks on llAdd to
 * onViewClicked; unbind reverses all of it.
 */
public class WarehouseListActivity_ViewBinding<T extends WarehouseListActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held only so unbind can detach the click listener.
   */
  private View viewLlAdd;

  @UiThread
  public WarehouseListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    viewLlAdd = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.lv = null;
    target.toolbarTitle = null;
    target.llAdd = null;

    // The listener is removed so the view no longer references the target.
    viewLlAdd.setOnClickListener(null);
    viewLlAdd = null;
  }
}
