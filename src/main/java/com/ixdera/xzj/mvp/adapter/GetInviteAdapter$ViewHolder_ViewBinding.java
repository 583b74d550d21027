package com.ixdera.xzj.mvp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;

/**
 * ButterKnife binding for GetInviteAdapter.ViewHolder. The constructor fills every field from the
 * row view, and unbind clears them again.
 */
public class GetInviteAdapter$ViewHolder_ViewBinding<T extends GetInviteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GetInviteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. Layout ids and field types must stay in step.
    target.tvInviteEntcode = Utils.findRequiredViewAsType(source, R.id.tv_invite_entcode, "field 'tvInviteEntcode'", TextView.class);
    target.tvInviteEntdesc = Utils.findRequiredViewAsType(source, R.id.tv_invite_entdesc, "field 'tvInviteEntdesc'", TextView.class);
    target.tvInvitePname = Utils.findRequiredViewAsType(source, R.id.tv_invite_pname, "field 'tvInvitePname'", TextView.class);
    target.tvInviteDate = Utils.findRequiredViewAsType(source, R.id.tv_invite_date, "field 'tvInviteDate'", TextView.class);
    target.tvInviteStatus = Utils.findRequiredViewAsType(source, R.id.tv_invite_status, "field 'tvInviteStatus'", TextView.class);
    target.btnInviteAccept = Utils.findRequiredViewAsType(source, R.id.btn_invite_accept, "field 'btnInviteAccept'", Button.class);
    target.btnInviteAvoid = Utils.findRequiredViewAsType(source, R.id.btn_invite_avoid, "field 'btnInviteAvoid'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInviteEntcode = null;
    target.tvInviteEntdesc = null;
    target.tvInvitePname = null;
    target.tvInviteDate = null;
    target.tvInviteStatus = null;
    target.btnInviteAccept = null;
    target.btnInviteAvoid = null;

    // Clearing target last marks this binding as spent.
    this.target = null;
  }
}
