/*
 * Fills the order detail screen's view fields from its layout and clears them again on unbind.
 * Each field is looked up by resource id in source and cast to its declared type, and a missing id
 * or wrong type throws with the quoted field name. No click listeners are set here, so the button
 * bound to tvReOrder gets its handler in the activity's initData.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.MyListView;
import com.ixdera.xzj.ui.format.FormatTextView;

public class B_OrderDetailActivity_ViewBinding<T extends B_OrderDetailActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public B_OrderDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Several ids are generic. tv_text1 to tv_text4 hold the bill number, date, arrival date and
    // remark, and tv_order_ok holds the reorder or receipt button.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lv_items, "field 'lvItems'", MyListView.class);
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvBillNo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvDate'", TextView.class);
    target.tvArrivalDate = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvArrivalDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tvRemark'", TextView.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tv_suppler, "field 'tvProvider'", TextView.class);
    target.tvAdsName = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvAdsName'", TextView.class);
    target.tvAdsTel = Utils.findRequiredViewAsType(source, R.id.tv_receiver_tel, "field 'tvAdsTel'", TextView.class);
    target.tvAdsDt = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvAdsDt'", TextView.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
    // rl_distributor is bound as a RelativeLayout, even though the field name begins with ll.
    target.llDistributor = Utils.findRequiredViewAsType(source, R.id.rl_distributor, "field 'llDistributor'", RelativeLayout.class);
    target.tvDistributor = Utils.findRequiredViewAsType(source, R.id.tv_distributor, "field 'tvDistributor'", TextView.class);
    target.tvOrderNumb = Utils.findRequiredViewAsType(source, R.id.tv_item_size, "field 'tvOrderNumb'", TextView.class);
    target.tvOrderAmt = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderAmt'", FormatTextView.class);
    target.tvReOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_ok, "field 'tvReOrder'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.ftv_item_num_foot, "field 'tvNum'", FormatTextView.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.ftv_atc_Amt_foot, "field 'tvAmt'", FormatTextView.class);
    target.llView1 = Utils.findRequiredViewAsType(source, R.id.layout_view1, "field 'llView1'", LinearLayout.class);
    target.llView2 = Utils.findRequiredViewAsType(source, R.id.layout_view2, "field 'llView2'", LinearLayout.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind so the fields can still be nulled through
    // it afterwards.
    T target = this.target;
    super.unbind();

    // Only view references are cleared here. No listener needs removal because this binding
    // attaches none.
    target.toolbar = null;
    target.lvItems = null;
    target.tvBillNo = null;
    target.tvDate = null;
    target.tvArrivalDate = null;
    target.tvRemark = null;
    target.tvProvider = null;
    target.tvAdsName = null;
    target.tvAdsTel = null;
    target.tvAdsDt = null;
    target.tvSendType = null;
    target.llDistributor = null;
    target.tvDistributor = null;
    target.tvOrderNumb = null;
    target.tvOrderAmt = null;
    target.tvReOrder = null;
    target.tvNum = null;
    target.tvAmt = null;
    target.llView1 = null;
    target.llView2 = null;
    target.tvView = null;
  }
}
