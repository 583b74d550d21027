/*
 * Binds the views of UserNameActivity from its inflated layout and sets up click handling. The
 * delete icon and the confirm row both pass the clicked view to the activity's onClick(View),
 * which switches on its id. unbind clears every bound field and detaches both listeners, so the
 * activity no longer holds its views.
 */
package com.ixdera.xzj.mvp.activity.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public class UserNameActivity_ViewBinding<T extends UserNameActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These two views are kept here because they carry listeners that unbind must remove; the other
   * views only need their fields cleared.
   */
  private View imgDeleteView;

  private View llConfirmView;

  @UiThread
  public UserNameActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'tvTv'", TextView.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its next
    // posted task, so a double tap within that window reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llL = Utils.findRequiredViewAsType(source, R.id.ll_l, "field 'llL'", LinearLayout.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onClick'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    llConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind() so the fields below can still be
    // cleared through it.
    T target = this.target;
    super.unbind();

    target.tvTv = null;
    target.etNewPhone = null;
    target.imgDelete = null;
    target.llL = null;
    target.rlName = null;
    target.tvText = null;
    target.toolbarTitle = null;
    target.llConfirm = null;

    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    llConfirmView.setOnClickListener(null);
    llConfirmView = null;
  }
}
