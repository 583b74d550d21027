/*
 * Connects a purchase merge-order screen's fields to the views in its layout, and routes four
 * clickable views to the screen's single onClick handler. The constructor looks up each view by
 * resource id, checks its type and assigns it to the matching field on the target. unbind later
 * nulls those fields and detaches the click listeners. The four clickable views are also kept in
 * this object's own fields, because the order-confirm button has no field on the target and unbind
 * needs all four to remove their listeners.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.format.FormatTextView;

public class B_MergeOrderActivity_ViewBinding<T extends B_MergeOrderActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held so unbind can remove the address row's click listener. The three view fields below serve
   * the same purpose for their views.
   */
  private View llAdsView;

  private View rlDataView;

  private View rlTypeView;

  private View tvOrderOkView;

  @UiThread
  public B_MergeOrderActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each required lookup throws if the id is missing from source, and the quoted description
    // names the field in the error. A layout without one of these ids therefore fails here, not
    // later through a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tv_suppler, "field 'tvProvider'", TextView.class);
    target.tvArrivalDate = Utils.findRequiredViewAsType(source, R.id.tv_arrival_date, "field 'tvArrivalDate'", TextView.class);
    target.lvItem = Utils.findRequiredViewAsType(source, R.id.lv_items, "field 'lvItem'", SlideListView.class);
    // The address row is looked up once as a plain View so the same object can be cast into the
    // field, stored for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAds' and method 'onClick'");
    target.llAds = Utils.castView(view, R.id.ll_address, "field 'llAds'", LinearLayout.class);
    llAdsView = view;
    // A debouncing listener drops a click that comes right after another one. It then forwards the
    // view to target.onClick, which gets all four sources and must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTips = Utils.findRequiredViewAsType(source, R.id.et_order_msg, "field 'etTips'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_arrival_date, "field 'rlData' and method 'onClick'");
    target.rlData = Utils.castView(view, R.id.rl_arrival_date, "field 'rlData'", RelativeLayout.class);
    rlDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.adsTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'adsTips'", TextView.class);
    target.tvAdsName = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvAdsName'", TextView.class);
    target.tvAdsTel = Utils.findRequiredViewAsType(source, R.id.tv_receiver_tel, "field 'tvAdsTel'", TextView.class);
    target.tvAdsDt = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvAdsDt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onClick'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvs_type = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvs_type'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_item_size, "field 'tvNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvMoney'", FormatTextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.ftv_atc_Amt, "field 'tvPay'", FormatTextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_order_save, "field 'tvSave'", TextView.class);
    // This button is only a click target. Unlike the other three views, it fills no field on the
    // activity, so tvOrderOkView is its only reference here.
    view = Utils.findRequiredView(source, R.id.tv_order_ok, "method 'onClick'");
    tvOrderOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind so the fields below can still be cleared
    // through it after the base class has run.
    T target = this.target;
    super.unbind();

    target.toolbar = null;
    target.tvProvider = null;
    target.tvArrivalDate = null;
    target.lvItem = null;
    target.llAds = null;
    target.etTips = null;
    target.rlData = null;
    target.imgAdd = null;
    target.adsTips = null;
    target.tvAdsName = null;
    target.tvAdsTel = null;
    target.tvAdsDt = null;
    target.rlType = null;
    target.tvs_type = null;
    target.tvNum = null;
    target.tvMoney = null;
    target.tvPay = null;
    target.tvSave = null;

    // Listeners are removed before the references are dropped so these views stop calling back
    // into the activity.
    llAdsView.setOnClickListener(null);
    llAdsView = null;
    rlDataView.setOnClickListener(null);
    rlDataView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    tvOrderOkView.setOnClickListener(null);
    tvOrderOkView = null;
  }
}
