/*
 * Binds the views of one ItemSelectAdapter row into its ViewHolder fields and clears them again.
 * The constructor looks up each view by id in the row's root view and stores it on the holder.
 * unbind nulls every field and drops the holder, so it may run only once per binding.
 */
package com.ixdera.xzj.mvp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.ui.format.FormatTextView;

public class ItemSelectAdapter$ViewHolder_ViewBinding<T extends ItemSelectAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder that receives the views. It is null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public ItemSelectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the row or
    // the view has a different type, so the layout must contain all eight ids.
    target.ivItemHead = Utils.findRequiredViewAsType(source, R.id.iv_item_head, "field 'ivItemHead'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemIdType = Utils.findRequiredViewAsType(source, R.id.tv_item_id_type, "field 'tvItemIdType'", TextView.class);
    target.tvItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_item_unit, "field 'tvItemUnit'", TextView.class);
    target.tvItemSpecs = Utils.findRequiredViewAsType(source, R.id.tv_item_specs, "field 'tvItemSpecs'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", FormatTextView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.llFav = Utils.findRequiredViewAsType(source, R.id.ll_favor, "field 'llFav'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivItemHead = null;
    target.tvItemName = null;
    target.tvItemIdType = null;
    target.tvItemUnit = null;
    target.tvItemSpecs = null;
    target.tvPrice = null;
    target.llAdd = null;
    target.llFav = null;

    this.target = null;
  }
}
