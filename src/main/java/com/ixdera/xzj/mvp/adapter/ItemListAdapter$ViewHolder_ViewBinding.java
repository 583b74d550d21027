package com.ixdera.xzj.mvp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.ui.format.FormatTextView;

/**
 * ButterKnife binding for ItemListAdapter.ViewHolder. The constructor fills every field from the
 * row view, and unbind clears them again.
 */
public class ItemListAdapter$ViewHolder_ViewBinding<T extends ItemListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ItemListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view has another type. The
    // price fields need FormatTextView there.
    target.tvNameUnit = Utils.findRequiredViewAsType(source, R.id.tv_name_unit, "field 'tvNameUnit'", TextView.class);
    target.tvItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_item_unit, "field 'tvItemUnit'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPurPrice = Utils.findRequiredViewAsType(source, R.id.tv_pur_price, "field 'tvPurPrice'", FormatTextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", FormatTextView.class);
    target.tvWare = Utils.findRequiredViewAsType(source, R.id.tv_ware, "field 'tvWare'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNameUnit = null;
    target.tvItemUnit = null;
    target.tvType = null;
    target.tvSpec = null;
    target.tvPurPrice = null;
    target.tvSalePrice = null;
    target.tvWare = null;
    target.llPrice = null;

    // Clearing target last marks this binding as spent.
    this.target = null;
  }
}
