package com.ixdera.xzj.mvp.activity.item;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Binds ItemSpecsActivity's views to the given source view and routes clicks on two of them to
 * onViewClicked; unbind reverses all of it.
 */
public class ItemSpecsActivity_ViewBinding<T extends ItemSpecsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listener from each clickable view.
   */
  private View viewBtnNewSpec;

  private View viewLlConfirm;

  @UiThread
  public ItemSpecsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_new_spec, "field 'btnNewSpec' and method 'onViewClicked'");
    target.btnNewSpec = Utils.castView(view, R.id.btn_new_spec, "field 'btnNewSpec'", Button.class);
    viewBtnNewSpec = view;
    // The debouncing listener drops a second tap that arrives before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    viewLlConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind() clears this.target.
    T target = this.target;
    super.unbind();

    target.toolbarTitle = null;
    target.btnNewSpec = null;
    target.llConfirm = null;
    target.llContainer = null;

    // Listeners are removed so the views no longer reference the target.
    viewBtnNewSpec.setOnClickListener(null);
    viewBtnNewSpec = null;
    viewLlConfirm.setOnClickListener(null);
    viewLlConfirm = null;
  }
}
