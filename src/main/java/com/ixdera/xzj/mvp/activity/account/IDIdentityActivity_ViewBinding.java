/*
 * Binds IDIdentityActivity's view fields by id and routes taps on the confirm layout to its
 * onClick. unbind undoes both. The constructor fills the fields from the given source view, and
 * unbind clears them and detaches the listener so the activity's views are no longer held.
 */
package com.ixdera.xzj.mvp.activity.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public class IDIdentityActivity_ViewBinding<T extends IDIdentityActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewLlConfirm;

  @UiThread
  public IDIdentityActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'tvTv'", TextView.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    View view;
    // The required-view lookups throw with the given description if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onClick'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    viewLlConfirm = view;
    // DebouncingOnClickListener drops a click that comes right after one it has already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvTv = null;
    target.etNewPhone = null;
    target.llConfirm = null;
    target.rlName = null;

    // Detaching the listener releases the anonymous class that holds the target.
    viewLlConfirm.setOnClickListener(null);
    viewLlConfirm = null;
  }
}
