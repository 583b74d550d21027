/*
 * Binds the fourteen annotated views of OtherInWareDetailActivity by id in the constructor, and
 * sets the same fields back to null in unbind. No click listeners are attached, so unlike
 * NewOtherOutWareActivity_ViewBinding, no view fields are kept and unbind only clears the
 * activity's fields.
 */
package com.ixdera.xzj.mvp.activity.order.other;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;
import com.ixdera.xzj.ui.SlideListView;
import com.ixdera.xzj.ui.format.FormatTextView;

public class OtherInWareDetailActivity_ViewBinding<T extends OtherInWareDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Must run on the UI thread. Each lookup throws, naming the field in its message, if source
   * lacks the id or the view has a different type. A failure stops binding with the earlier fields
   * already assigned.
   */
  @UiThread
  public OtherInWareDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvWare = Utils.findRequiredViewAsType(source, R.id.tv_ware, "field 'tvWare'", TextView.class);
    target.llWare = Utils.findRequiredViewAsType(source, R.id.ll_ware, "field 'llWare'", LinearLayout.class);
    target.tvCus = Utils.findRequiredViewAsType(source, R.id.tv_cus, "field 'tvCus'", TextView.class);
    target.llAddItem = Utils.findRequiredViewAsType(source, R.id.ll_add_item, "field 'llAddItem'", LinearLayout.class);
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lv_items, "field 'lvItems'", SlideListView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.tvAmtStr = Utils.findRequiredViewAsType(source, R.id.tv_amt_str, "field 'tvAmtStr'", TextView.class);
    target.ftvItemsAmt = Utils.findRequiredViewAsType(source, R.id.ftv_items_Amt, "field 'ftvItemsAmt'", FormatTextView.class);
    target.tvBillDate = Utils.findRequiredViewAsType(source, R.id.tv_bill_date, "field 'tvBillDate'", TextView.class);
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_bill_no, "field 'tvBillNo'", TextView.class);
    target.tvCusVen = Utils.findRequiredViewAsType(source, R.id.tv_cus_ven, "field 'tvCusVen'", TextView.class);
    target.tvDistributor = Utils.findRequiredViewAsType(source, R.id.tv_distributor, "field 'tvDistributor'", TextView.class);
    target.tvBillMark = Utils.findRequiredViewAsType(source, R.id.tv_bill_mark, "field 'tvBillMark'", TextView.class);
  }

  /**
   * target is read before super.unbind(), so the clearing below uses the activity whatever the
   * base class does with its own field. After this, the activity no longer holds any of its views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.toolbarTitle = null;
    target.tvWare = null;
    target.llWare = null;
    target.tvCus = null;
    target.llAddItem = null;
    target.lvItems = null;
    target.tvQty = null;
    target.tvAmtStr = null;
    target.ftvItemsAmt = null;
    target.tvBillDate = null;
    target.tvBillNo = null;
    target.tvCusVen = null;
    target.tvDistributor = null;
    target.tvBillMark = null;
  }
}
