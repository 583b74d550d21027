/*
 * Wires SaleReturnSlipDetailActivity's annotated fields and its payment click handler to the
 * inflated views, in the form ButterKnife uses for its bindings. The constructor looks up each
 * view by id under the source view and stores it in the target field. The payment view is both a
 * field and the trigger for onViewClicked. unbind clears every field and removes that click
 * listener, so the views are no longer reachable through the activity.
 */
package com.ixdera.xzj.mvp.activity.order.sale;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.format.FormatTextView;

public class SaleReturnSlipDetailActivity_ViewBinding<T extends SaleReturnSlipDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The payment view is kept here so unbind can remove its listener after the target field has
   * already been nulled.
   */
  private View viewReceiveMoney;

  @UiThread
  public SaleReturnSlipDetailActivity_ViewBinding(final T target, View source) {
    // The base binding runs first and handles whatever BaseActivity declares before this class's
    // fields are set.
    super(target, source);

    // A required lookup throws if the id is absent or the view has the wrong type, and the quoted
    // field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverTel = Utils.findRequiredViewAsType(source, R.id.tv_receiver_tel, "field 'tvReceiverTel'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvCus = Utils.findRequiredViewAsType(source, R.id.tv_cus, "field 'tvCus'", TextView.class);
    target.llAddItem = Utils.findRequiredViewAsType(source, R.id.ll_add_item, "field 'llAddItem'", LinearLayout.class);
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lv_items, "field 'lvItems'", SlideListView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.ftvItemsAmt = Utils.findRequiredViewAsType(source, R.id.ftv_items_Amt, "field 'ftvItemsAmt'", FormatTextView.class);
    target.tvWare = Utils.findRequiredViewAsType(source, R.id.tv_ware, "field 'tvWare'", TextView.class);
    target.llWare = Utils.findRequiredViewAsType(source, R.id.ll_ware, "field 'llWare'", LinearLayout.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
    target.llSendType = Utils.findRequiredViewAsType(source, R.id.ll_send_type, "field 'llSendType'", LinearLayout.class);
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_no, "field 'tvBillNo'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.tvBillArrivalDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_arrival_date, "field 'tvBillArrivalDate'", TextView.class);
    target.tvDistributor = Utils.findRequiredViewAsType(source, R.id.tv_distributor, "field 'tvDistributor'", TextView.class);
    target.tvBillMark = Utils.findRequiredViewAsType(source, R.id.tv_bill_mark, "field 'tvBillMark'", TextView.class);
    target.tvBottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tvBottomText'", TextView.class);
    target.ftvItemActualFoot = Utils.findRequiredViewAsType(source, R.id.ftv_item_actual_foot, "field 'ftvItemActualFoot'", FormatTextView.class);
    target.llActualAmt = Utils.findRequiredViewAsType(source, R.id.ll_actual_amt, "field 'llActualAmt'", LinearLayout.class);
    target.tvSendBack = Utils.findRequiredViewAsType(source, R.id.tv_send_back, "field 'tvSendBack'", TextView.class);
    View view;
    // A single lookup serves both the field and the click binding, and the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_receive_money, "field 'tvReceiveMoney' and method 'onViewClicked'");
    target.tvReceiveMoney = Utils.castView(view, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
    viewReceiveMoney = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not open the payment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ftvItemQtyFoot = Utils.findRequiredViewAsType(source, R.id.ftv_item_qty_foot, "field 'ftvItemQtyFoot'", FormatTextView.class);
    target.tvRefBillNo = Utils.findRequiredViewAsType(source, R.id.tv_ref_bill_no, "field 'tvRefBillNo'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below can still be
    // cleared afterwards.
    T target = this.target;
    super.unbind();

    // Each view reference is nulled so the activity no longer holds views after unbinding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvReceiver = null;
    target.tvReceiverTel = null;
    target.tvReceiverAddress = null;
    target.tvTips = null;
    target.llAddress = null;
    target.tvCus = null;
    target.llAddItem = null;
    target.lvItems = null;
    target.tvQty = null;
    target.ftvItemsAmt = null;
    target.tvWare = null;
    target.llWare = null;
    target.tvSendType = null;
    target.llSendType = null;
    target.tvBillNo = null;
    target.tvBillDate = null;
    target.tvBillArrivalDate = null;
    target.tvDistributor = null;
    target.tvBillMark = null;
    target.tvBottomText = null;
    target.ftvItemActualFoot = null;
    target.llActualAmt = null;
    target.tvSendBack = null;
    target.tvReceiveMoney = null;
    target.ftvItemQtyFoot = null;
    target.tvRefBillNo = null;

    // The listener is detached through the saved view because target.tvReceiveMoney is already
    // null at this point.
    viewReceiveMoney.setOnClickListener(null);
    viewReceiveMoney = null;
  }
}
