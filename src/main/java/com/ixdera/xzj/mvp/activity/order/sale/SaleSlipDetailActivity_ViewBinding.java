/*
 * Connects SaleSlipDetailActivity's view fields to the layout and routes clicks on tv_send_back
 * and tv_receive_money to onViewClicked. The constructor looks up each view in source by id,
 * checks its type and stores it on the target. unbind sets all of these fields to null and removes
 * both click listeners, which undoes the constructor.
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

/**
 * T is bound to the activity type so the fields can be assigned directly; fields declared in
 * BaseActivity are handled by the parent binding.
 */
public class SaleSlipDetailActivity_ViewBinding<T extends SaleSlipDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These two views are kept only so that unbind can remove their click listeners.
   */
  private View view2131755424;
  private View view2131755425;

  @UiThread
  public SaleSlipDetailActivity_ViewBinding(final T target, View source) {
    // The parent binds its own fields before this class binds the activity's.
    super(target, source);

    // Each required lookup fails with the quoted field description if the id is missing from the
    // layout or has another view type.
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
    target.tvDistributor = Utils.findRequiredViewAsType(source, R.id.tv_distributor, "field 'tvDistributor'", TextView.class);
    target.tvBillMark = Utils.findRequiredViewAsType(source, R.id.tv_bill_mark, "field 'tvBillMark'", TextView.class);
    target.tvBottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tvBottomText'", TextView.class);
    target.ftvItemActualFoot = Utils.findRequiredViewAsType(source, R.id.ftv_item_actual_foot, "field 'ftvItemActualFoot'", FormatTextView.class);
    target.llActualAmt = Utils.findRequiredViewAsType(source, R.id.ll_actual_amt, "field 'llActualAmt'", LinearLayout.class);
    // This view is looked up once and used both as the tvSendBack field and as the target of the
    // click handler.
    View view = Utils.findRequiredView(source, R.id.tv_send_back, "field 'tvSendBack' and method 'onViewClicked'");
    target.tvSendBack = Utils.castView(view, R.id.tv_send_back, "field 'tvSendBack'", TextView.class);
    view2131755424 = view;
    // A debouncing listener ignores a click that arrives before the previous one has been handled,
    // so a double tap doesn't run the launch-and-finish in onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The receive-money button is wired the same way and goes to the same onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.tv_receive_money, "field 'tvReceiveMoney' and method 'onViewClicked'");
    target.tvReceiveMoney = Utils.castView(view, R.id.tv_receive_money, "field 'tvReceiveMoney'", TextView.class);
    view2131755425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three fields are bound after the clickable views; the order makes no difference
    // because each lookup is independent.
    target.tvBillArrivalDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_arrival_date, "field 'tvBillArrivalDate'", TextView.class);
    target.ftvItemQtyFoot = Utils.findRequiredViewAsType(source, R.id.ftv_item_qty_foot, "field 'ftvItemQtyFoot'", FormatTextView.class);
    target.tvRefBillNo = Utils.findRequiredViewAsType(source, R.id.tv_ref_bill_no, "field 'tvRefBillNo'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local reference is taken before super.unbind runs, and the fields below are cleared
    // through it.
    T target = this.target;
    super.unbind();

    // After this, the activity holds no views, so any code that still uses these fields would get
    // a NullPointerException.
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
    target.tvDistributor = null;
    target.tvBillMark = null;
    target.tvBottomText = null;
    target.ftvItemActualFoot = null;
    target.llActualAmt = null;
    target.tvSendBack = null;
    target.tvReceiveMoney = null;
    target.tvBillArrivalDate = null;
    target.ftvItemQtyFoot = null;
    target.tvRefBillNo = null;

    // Removing the listeners stops clicks from reaching the activity; unbind must run only once,
    // because a second call would dereference the nulled views.
    view2131755424.setOnClickListener(null);
    view2131755424 = null;
    view2131755425.setOnClickListener(null);
    view2131755425 = null;
  }
}
