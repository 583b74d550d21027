/*
 * Fills a favourite-item holder's ten view fields by id from a row view, and nulls them all on
 * unbind. Construction is marked for the UI thread and needs a view with all ten ids. A missing
 * id, or a view of another type, makes the lookup throw.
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

public class FavoriteAdapter$ViewHolder_ViewBinding<T extends FavoriteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FavoriteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivItemHead = Utils.findRequiredViewAsType(source, R.id.iv_item_head, "field 'ivItemHead'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemIdType = Utils.findRequiredViewAsType(source, R.id.tv_item_id_type, "field 'tvItemIdType'", TextView.class);
    target.tvItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_item_unit, "field 'tvItemUnit'", TextView.class);
    target.tvItemSpecs = Utils.findRequiredViewAsType(source, R.id.tv_item_specs, "field 'tvItemSpecs'", TextView.class);
    target.tvItemName2 = Utils.findRequiredViewAsType(source, R.id.tv_item_name2, "field 'tvItemName2'", TextView.class);
    target.llItemName2 = Utils.findRequiredViewAsType(source, R.id.ll_item_name2, "field 'llItemName2'", LinearLayout.class);
    // The price view is cast to the project's format text view type, so the layout must declare
    // that class for this id and not a plain TextView.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", FormatTextView.class);
    target.ivRemoveFav = Utils.findRequiredViewAsType(source, R.id.iv_remove_fav, "field 'ivRemoveFav'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind trips the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.ivItemHead = null;
    target.tvItemName = null;
    target.tvItemIdType = null;
    target.tvItemUnit = null;
    target.tvItemSpecs = null;
    target.tvItemName2 = null;
    target.llItemName2 = null;
    target.tvPrice = null;
    target.ivRemoveFav = null;
    target.ivAdd = null;
  }
}
