/*
 * Binds the six view fields of an OrderDetailItemAdapter2 row holder to the views with matching
 * ids inside a row, and releases them again. The constructor looks up each view once, and unbind
 * nulls the same six fields and then drops the target. A second unbind call therefore fails
 * instead of running twice.
 */
package com.ixdera.xzj.mvp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.ui.format.FormatTextView;

public class OrderDetailItemAdapter2$ViewHolder_ViewBinding<T extends OrderDetailItemAdapter2.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailItemAdapter2$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view has
    // another type, and the quoted field name goes into that error message.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvItemName'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvItemPrice'", FormatTextView.class);
    target.tvItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvItemUnit'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvItemNumber = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvItemNumber'", FormatTextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", FormatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so this catches a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvItemName = null;
    target.tvItemPrice = null;
    target.tvItemUnit = null;
    target.tvRemark = null;
    target.tvItemNumber = null;
    target.tvNum2 = null;

    // Clearing the target last is what arms the null check above for any later call.
    this.target = null;
  }
}
