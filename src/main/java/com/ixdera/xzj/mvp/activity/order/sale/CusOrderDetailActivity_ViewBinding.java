/*
 * Connects CusOrderDetailActivity's @BindView fields to views in its layout and later clears them.
 * The constructor first lets BaseActivity_ViewBinding bind its own fields, then finds each view id
 * under source and assigns it to the field with that field's type. unbind runs the parent's unbind
 * and then sets to null every field the constructor filled. The list here must match the
 * activity's @BindView fields exactly: adding, renaming or retyping a field there means changing
 * both the lookup and the clearing here.
 */
package com.ixdera.xzj.mvp.activity.order.sale;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.format.FormatTextView;

/**
 * The type parameter lets this binding also serve subclasses of CusOrderDetailActivity.
 */
public class CusOrderDetailActivity_ViewBinding<T extends CusOrderDetailActivity> extends
        BaseActivity_ViewBinding<T> {
  @UiThread
  public CusOrderDetailActivity_ViewBinding(T target, View source) {
    // The parent binding runs first, so its fields are filled before this class's own lookups.
    super(target, source);

    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view has another type, so a layout without one of these ids cannot open this screen.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvReceiverTel = Utils.findRequiredViewAsType(source, R.id.tv_receiver_tel, "field 'tvReceiverTel'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvCus = Utils.findRequiredViewAsType(source, R.id.tv_cus, "field 'tvCus'", TextView.class);
    target.llAddItem = Utils.findRequiredViewAsType(source, R.id.ll_add_item, "field 'llAddItem'", LinearLayout.class);
    // The layout's lv_items view must be a SlideListView, because the activity calls its
    // initSlideMode.
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lv_items, "field 'lvItems'", SlideListView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.ftvItemsAmt = Utils.findRequiredViewAsType(source, R.id.ftv_items_Amt, "field 'ftvItemsAmt'", FormatTextView.class);
    target.tvSaler = Utils.findRequiredViewAsType(source, R.id.tv_saler, "field 'tvSaler'", TextView.class);
    target.llSaler = Utils.findRequiredViewAsType(source, R.id.ll_saler, "field 'llSaler'", LinearLayout.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
    target.llSendType = Utils.findRequiredViewAsType(source, R.id.ll_send_type, "field 'llSendType'", LinearLayout.class);
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_no, "field 'tvBillNo'", TextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.tvDistributor = Utils.findRequiredViewAsType(source, R.id.tv_distributor, "field 'tvDistributor'", TextView.class);
    target.tvBillArrivalDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_arrival_date, "field 'tvBillArrivalDate'", TextView.class);
    target.tvBillMark = Utils.findRequiredViewAsType(source, R.id.tv_bill_mark, "field 'tvBillMark'", TextView.class);
    target.tvBottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tvBottomText'", TextView.class);
    target.ftvItemActualFoot = Utils.findRequiredViewAsType(source, R.id.ftv_item_actual_foot, "field 'ftvItemActualFoot'", FormatTextView.class);
    target.llActualAmt = Utils.findRequiredViewAsType(source, R.id.ll_actual_amt, "field 'llActualAmt'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ftvItemQtyFoot = Utils.findRequiredViewAsType(source, R.id.ftv_item_qty_foot, "field 'ftvItemQtyFoot'", FormatTextView.class);
    target.tvWare = Utils.findRequiredViewAsType(source, R.id.tv_ware, "field 'tvWare'", TextView.class);
    target.llWare = Utils.findRequiredViewAsType(source, R.id.ll_ware, "field 'llWare'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is kept in a local so the fields can still be cleared after super.unbind has run.
    T target = this.target;

    super.unbind();

    // Clearing every reference keeps the activity from holding the old view tree after unbinding;
    // a field used after this point is null.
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
    target.tvSaler = null;
    target.llSaler = null;
    target.tvSendType = null;
    target.llSendType = null;
    target.tvBillNo = null;
    target.tvBillDate = null;
    target.tvDistributor = null;
    target.tvBillArrivalDate = null;
    target.tvBillMark = null;
    target.tvBottomText = null;
    target.ftvItemActualFoot = null;
    target.llActualAmt = null;
    target.tvSave = null;
    target.tvSubmit = null;
    target.ftvItemQtyFoot = null;
    target.tvWare = null;
    target.llWare = null;
  }
}
