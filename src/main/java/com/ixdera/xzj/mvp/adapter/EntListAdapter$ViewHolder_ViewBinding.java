/*
 * Stores the five views of one enterprise row on its holder at construction, and nulls them on
 * unbind. Each lookup throws if the id is missing or the view has another type, and calling unbind
 * twice throws IllegalStateException.
 */
package com.ixdera.xzj.mvp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;

public class EntListAdapter$ViewHolder_ViewBinding<T extends EntListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EntListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The row view passed in must contain all five ids with these view types.
    target.tvEntName = Utils.findRequiredViewAsType(source, R.id.tv_ent_name, "field 'tvEntName'", TextView.class);
    target.tvEntNo = Utils.findRequiredViewAsType(source, R.id.tv_ent_no, "field 'tvEntNo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_ent_address, "field 'tvAddress'", TextView.class);
    target.ctvIsDefault = Utils.findRequiredViewAsType(source, R.id.ctv_ent_default, "field 'ctvIsDefault'", CheckedTextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_ent_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.tvEntName = null;
    target.tvEntNo = null;
    target.tvAddress = null;
    target.ctvIsDefault = null;
    target.tvEdit = null;
  }
}
