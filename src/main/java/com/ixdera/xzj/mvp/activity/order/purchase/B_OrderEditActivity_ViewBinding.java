/*
 * Wires the views of an order-edit screen into fields of the target activity, and sends clicks on
 * six of those views to the target's single onClick method. The constructor looks up each view by
 * id in source and casts it to the field's type. For clickable views it also keeps the raw View in
 * a private field of this binding. unbind later uses those kept views to detach the listeners and
 * clears every field it set, so it must run after the constructor and only once per binding.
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

/**
 * T is bounded by the activity type so the constructor can write the activity's view fields and
 * call its onClick directly.
 */
public class B_OrderEditActivity_ViewBinding<T extends B_OrderEditActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener from the address row; the other View fields
   * below serve the same purpose for their own views.
   */
  private View llAdsView;

  private View rlDataView;

  private View imgAddView;

  private View rlTypeView;

  private View tvSaveView;

  private View tvOkView;

  @UiThread
  public B_OrderEditActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tv_suppler, "field 'tvProvider'", TextView.class);
    target.tvArrivalDate = Utils.findRequiredViewAsType(source, R.id.tv_arrival_date, "field 'tvArrivalDate'", TextView.class);
    target.lvItem = Utils.findRequiredViewAsType(source, R.id.lv_items, "field 'lvItem'", SlideListView.class);
    // Clickable views are fetched as a plain View first so the same object can be cast into the
    // target field and also remembered for unbind; the description names both the field and the
    // method for the error message.
    View view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAds' and method 'onClick'");
    target.llAds = Utils.castView(view, R.id.ll_address, "field 'llAds'", LinearLayout.class);
    llAdsView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // then calls doClick, which passes the view to target.onClick so the activity can tell the
    // sources apart by id.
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
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_order_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_order_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button has no field on target, only a click handler, so it is looked up but
    // never cast and does not appear among the fields nulled in unbind.
    view = Utils.findRequiredView(source, R.id.tv_order_ok, "method 'onClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, so the clearing below works on the
    // reference held at entry.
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

    // Listeners are removed from the kept views so those views stop holding the anonymous
    // listeners, which capture target; each kept reference is then dropped as well.
    llAdsView.setOnClickListener(null);
    llAdsView = null;
    rlDataView.setOnClickListener(null);
    rlDataView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
