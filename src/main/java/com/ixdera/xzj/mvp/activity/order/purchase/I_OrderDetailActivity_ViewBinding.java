/*
 * Connects I_OrderDetailActivity's fields to views in source and routes the back and ok buttons to
 * the activity's onClick; unbind undoes all of it. The constructor looks up each id, casts it to
 * the field's type and fails if the layout lacks that id. The two button views are also kept in
 * fields of this class so that unbind can remove their listeners. unbind is meant to run once,
 * after which every bound field on the activity is null.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.MyListView;
import com.ixdera.xzj.ui.format.FormatTextView;

public class I_OrderDetailActivity_ViewBinding<T extends I_OrderDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View view2131755276;

  /**
   * Kept only so unbind can detach the ok button's listener.
   */
  private View view2131755200;

  @UiThread
  public I_OrderDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvWare = Utils.findRequiredViewAsType(source, R.id.tv_ware, "field 'tvWare'", TextView.class);
    target.tvSuppler = Utils.findRequiredViewAsType(source, R.id.tv_suppler, "field 'tvSuppler'", TextView.class);
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lv_items, "field 'lvItems'", MyListView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvPrice'", FormatTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_size, "field 'tvNumber'", FormatTextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSend'", TextView.class);
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvBillNo'", TextView.class);
    target.tvRefNo = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvRefNo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tvRemark'", TextView.class);
    // Looked up as a plain View first because the same view serves both as the tvBack field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_order_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_order_back, "field 'tvBack'", TextView.class);
    view2131755276 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it resets, so a quick
    // double tap does not launch the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_order_ok, "field 'tvOk'", TextView.class);
    view2131755200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.ftv_item_num_foot, "field 'tvNum'", FormatTextView.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.ftv_atc_Amt_foot, "field 'tvAmt'", FormatTextView.class);
  }

  @Override
  public void unbind() {
    // target is copied into a local before super.unbind(), so the clearing below still reaches the
    // activity whatever the base does to this.target.
    T target = this.target;
    super.unbind();

    target.toolbar = null;
    target.tvWare = null;
    target.tvSuppler = null;
    target.lvItems = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tvSend = null;
    target.tvBillNo = null;
    target.tvRefNo = null;
    target.tvDate = null;
    target.tvRemark = null;
    target.tvBack = null;
    target.tvOk = null;
    target.tvNum = null;
    target.tvAmt = null;

    // Calling unbind a second time would fail here, because these fields are already null.
    view2131755276.setOnClickListener(null);
    view2131755276 = null;
    view2131755200.setOnClickListener(null);
    view2131755200 = null;
  }
}
