/*
 * Binds the ticket-title layout to a TicketTitleSettingActivity: the constructor looks up the
 * toolbar, the title text, the confirm row and the four title EditTexts and stores each in the
 * activity. The constructor also routes confirm-row clicks to the activity's no-argument
 * onViewClicked(). unbind() clears those fields and removes the listener.
 */
package com.ixdera.xzj.mvp.activity.common;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public class TicketTitleSettingActivity_ViewBinding<T extends TicketTitleSettingActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Keeps the confirm row so unbind() can detach its listener.
   */
  private View view2131755145;

  @UiThread
  public TicketTitleSettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    view2131755145 = view;
    // The debouncing listener filters rapid repeat taps before the activity's own double-click
    // check sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no arguments and only one
        // view is wired.
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSaleTitle = Utils.findRequiredViewAsType(source, R.id.et_sale_title, "field 'etSaleTitle'", EditText.class);
    target.etSaleReturnTitle = Utils.findRequiredViewAsType(source, R.id.et_sale_return_title, "field 'etSaleReturnTitle'", EditText.class);
    target.etPurchaseTitle = Utils.findRequiredViewAsType(source, R.id.et_purchase_title, "field 'etPurchaseTitle'", EditText.class);
    target.etPurchaseReturnTitle = Utils.findRequiredViewAsType(source, R.id.et_purchase_return_title, "field 'etPurchaseReturnTitle'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind() so the target's fields can still be cleared below.
    T target = this.target;
    super.unbind();

    target.toolbarTitle = null;
    target.llConfirm = null;
    target.toolbar = null;
    target.etSaleTitle = null;
    target.etSaleReturnTitle = null;
    target.etPurchaseTitle = null;
    target.etPurchaseReturnTitle = null;

    // Removing the listener releases its captured reference to the activity.
    view2131755145.setOnClickListener(null);
    view2131755145 = null;
  }
}
