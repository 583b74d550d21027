/*
 * Binds the editor's views into its fields and wires its click handlers, then undoes both in
 * unbind. Each required lookup throws if the layout lacks the id or holds a different view type,
 * and the message names the field and method involved. Four views get listeners and are also kept
 * in fields so unbind can detach them; the rest are only assigned to the activity.
 */
package com.ixdera.xzj.mvp.activity.finance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public class NewPayAndRecTypeActivity_ViewBinding<T extends NewPayAndRecTypeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The four kept views are the confirm row, the received icon, the payment icon and the status
   * checkbox, in the order the constructor stores them.
   */
  private View view2131755145;

  private View view2131755386;

  private View view2131755387;

  private View view2131755388;

  @UiThread
  public NewPayAndRecTypeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llDisable = Utils.findRequiredViewAsType(source, R.id.ll_disable, "field 'llDisable'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    view2131755145 = view;
    // DebouncingOnClickListener drops a click that follows closely on one it has handled. This
    // works on top of the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etPaymentReceivedType = Utils.findRequiredViewAsType(source, R.id.et_payment_received_type, "field 'etPaymentReceivedType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_received, "field 'ivReceived' and method 'choiceType'");
    target.ivReceived = Utils.castView(view, R.id.iv_received, "field 'ivReceived'", ImageView.class);
    view2131755386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both icons route to choiceType, so the clicked view is cast to ImageView and the method
        // tells them apart by id.
        target.choiceType(Utils.<ImageView>castParam(p0, "doClick", 0, "choiceType", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_payment, "field 'ivPayment' and method 'choiceType'");
    target.ivPayment = Utils.castView(view, R.id.iv_payment, "field 'ivPayment'", ImageView.class);
    view2131755387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceType(Utils.<ImageView>castParam(p0, "doClick", 0, "choiceType", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_status, "field 'cbStatus' and method 'changeStatus'");
    target.cbStatus = Utils.castView(view, R.id.cb_status, "field 'cbStatus'", CheckBox.class);
    view2131755388 = view;
    // A click listener, not a checked-change listener, so changeStatus runs on user taps but not
    // when loadData calls setChecked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeStatus();
      }
    });
    target.etPaymentReceivedRemark = Utils.findRequiredViewAsType(source, R.id.et_payment_received_remark, "field 'etPaymentReceivedRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    // Keeps a local reference to the target before the superclass unbind runs, then uses it to
    // clear the fields.
    T target = this.target;
    super.unbind();

    target.toolbarTitle = null;
    target.llDisable = null;
    target.llConfirm = null;
    target.etPaymentReceivedType = null;
    target.ivReceived = null;
    target.ivPayment = null;
    target.cbStatus = null;
    target.etPaymentReceivedRemark = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    view2131755145.setOnClickListener(null);
    view2131755145 = null;
    view2131755386.setOnClickListener(null);
    view2131755386 = null;
    view2131755387.setOnClickListener(null);
    view2131755387 = null;
    view2131755388.setOnClickListener(null);
    view2131755388 = null;
  }
}
