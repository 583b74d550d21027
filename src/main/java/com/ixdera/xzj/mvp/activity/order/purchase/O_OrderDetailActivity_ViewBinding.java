/*
 * Connects each @BindView field of O_OrderDetailActivity to its view, found in the source view by
 * id. The constructor binds the base class's fields through super first, then these fields, and
 * fails if any view is missing or of the wrong type. unbind reverses this by nulling every field
 * after the base class has unbound.
 */
package com.ixdera.xzj.mvp.activity.order.purchase;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.MyListView;
import com.ixdera.xzj.ui.format.FormatTextView;

public class O_OrderDetailActivity_ViewBinding<T extends O_OrderDetailActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public O_OrderDetailActivity_ViewBinding(T target, View source) {
    // The base class's own bindings are set up before this class's fields.
    super(target, source);

    // findRequiredViewAsType throws when no view with the id exists or it is not the given class;
    // the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvWare = Utils.findRequiredViewAsType(source, R.id.tv_ware, "field 'tvWare'", TextView.class);
    target.tvSuppler = Utils.findRequiredViewAsType(source, R.id.tv_suppler, "field 'tvSuppler'", TextView.class);
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lv_items, "field 'lvItems'", MyListView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvPrice'", FormatTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_size, "field 'tvNumber'", FormatTextView.class);
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvBillNo'", TextView.class);
    target.tvRefNo = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvRefNo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvDate'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tvRemark'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_order_ok, "field 'tvOk'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.ftv_item_num_foot, "field 'tvNum'", FormatTextView.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.ftv_atc_Amt_foot, "field 'tvAmt'", FormatTextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the reference usable for the null-outs below, whatever super.unbind does
    // with this.target.
    T target = this.target;
    super.unbind();

    // Clearing each field drops the activity's references to the views once unbound.
    target.toolbar = null;
    target.tvWare = null;
    target.tvSuppler = null;
    target.lvItems = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tvBillNo = null;
    target.tvRefNo = null;
    target.tvDate = null;
    target.tvRemark = null;
    target.tvOk = null;
    target.tvNum = null;
    target.tvAmt = null;
  }
}
