/*
 * Fills an address-row holder's seven view fields from a row view, and clears them again on
 * unbind. Construction must run against a view that contains all seven ids, and unbind may be
 * called only once.
 */
package com.ixdera.xzj.mvp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;

public class AdsListAdapter$ViewHolder_ViewBinding<T extends AdsListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdsListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so the row layout
    // must contain all seven views with these types.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.ads_name_tv, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.ads_tel_tv, "field 'tvTel'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.ads_detail_tv, "field 'tvDetail'", TextView.class);
    target.ctvIs = Utils.findRequiredViewAsType(source, R.id.ads_checkTv, "field 'ctvIs'", CheckedTextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.ads_del_tv, "field 'tvDel'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.ads_edit_tv, "field 'tvEdit'", TextView.class);
    target.rlAct = Utils.findRequiredViewAsType(source, R.id.rl_act, "field 'rlAct'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTel = null;
    target.tvDetail = null;
    target.ctvIs = null;
    target.tvDel = null;
    target.tvEdit = null;
    target.rlAct = null;
  }
}
