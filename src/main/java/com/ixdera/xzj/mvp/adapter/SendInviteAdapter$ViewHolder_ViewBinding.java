/*
 * Binds the six view fields of a SendInviteAdapter row holder to the views with matching ids in a
 * row, and releases them again. The constructor looks up each view once. unbind nulls the same six
 * fields and then the target, so a second unbind fails.
 */
package com.ixdera.xzj.mvp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;

public class SendInviteAdapter$ViewHolder_ViewBinding<T extends SendInviteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SendInviteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or has a different view type. The quoted
    // field name identifies which lookup failed.
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tvTitleType'", TextView.class);
    target.tvInviteDate = Utils.findRequiredViewAsType(source, R.id.tv_invite_date, "field 'tvInviteDate'", TextView.class);
    target.tvInviteMobile = Utils.findRequiredViewAsType(source, R.id.tv_invite_mobile, "field 'tvInviteMobile'", TextView.class);
    target.tvInviteAgain = Utils.findRequiredViewAsType(source, R.id.tv_invite_again, "field 'tvInviteAgain'", TextView.class);
    target.llInviteResend = Utils.findRequiredViewAsType(source, R.id.ll_invite_resend, "field 'llInviteResend'", LinearLayout.class);
    target.tvInviteStatus = Utils.findRequiredViewAsType(source, R.id.tv_invite_status, "field 'tvInviteStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleType = null;
    target.tvInviteDate = null;
    target.tvInviteMobile = null;
    target.tvInviteAgain = null;
    target.llInviteResend = null;
    target.tvInviteStatus = null;

    // Nulling the target last is what makes the check above reject a repeat call.
    this.target = null;
  }
}
