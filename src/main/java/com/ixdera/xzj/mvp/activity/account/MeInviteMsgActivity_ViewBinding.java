/*
 * Connects MeInviteMsgActivity's view fields to their views by id and sends clicks on both tab
 * labels to its onClick. unbind undoes this: it clears the fields and detaches the two click
 * listeners.
 */
package com.ixdera.xzj.mvp.activity.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public class MeInviteMsgActivity_ViewBinding<T extends MeInviteMsgActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind can remove the listeners from these two views.
     */
    private View tvInviteByMeView;
    private View tvInviteReceiveView;

    @UiThread
    public MeInviteMsgActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // A required lookup fails if the layout has no view with this id; the message names the
        // field and method that need it.
        View view = Utils.findRequiredView(source, R.id.tv_invite_by_me, "field 'tvInviteByMe' and method 'onClick'");
        target.tvInviteByMe = Utils.castView(view, R.id.tv_invite_by_me, "field 'tvInviteByMe'", TextView.class);
        tvInviteByMeView = view;
        // The debouncing listener drops clicks that follow too closely on another, so a fast
        // double tap switches tabs once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_receive, "field 'tvInviteReceive' and method 'onClick'");
        target.tvInviteReceive = Utils.castView(view, R.id.tv_invite_receive, "field 'tvInviteReceive'", TextView.class);
        tvInviteReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.sideslipListView = Utils.findRequiredViewAsType(source, R.id.sv_lv_side_slip, "field 'sideslipListView'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // Nulling the fields lets the views be released while the activity object still exists.
        target.tvInviteByMe = null;
        target.tvInviteReceive = null;
        target.ll = null;
        target.sideslipListView = null;

        tvInviteByMeView.setOnClickListener(null);
        tvInviteByMeView = null;
        tvInviteReceiveView.setOnClickListener(null);
        tvInviteReceiveView = null;
    }
}
