package com.ixdera.xzj.mvp.activity.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Binds ChangeBindPhoneActivity's views to the given source view and routes clicks on two of them
 * to onClick; unbind reverses all of it.
 */
public class ChangeBindPhoneActivity_ViewBinding<T extends ChangeBindPhoneActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each view with a click listener is also held here, so unbind can reach it after the target
   * fields are cleared.
   */
  private View viewTvHave;

  private View viewLlConfirm;

  @UiThread
  public ChangeBindPhoneActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup is required, so a missing id or a view of another type fails here, naming the
    // field.
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_have, "field 'tvHave' and method 'onClick'");
    target.tvHave = Utils.castView(view, R.id.tv_have, "field 'tvHave'", TextView.class);
    viewTvHave = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onClick'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    viewLlConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind() clears this.target.
    T target = this.target;
    super.unbind();

    target.etNewPhone = null;
    target.tvPhone = null;
    target.etVerify = null;
    target.tvHave = null;
    target.llConfirm = null;
    target.rlName = null;

    // The listeners are removed through the kept views, since the target fields are already null.
    viewTvHave.setOnClickListener(null);
    viewTvHave = null;
    viewLlConfirm.setOnClickListener(null);
    viewLlConfirm = null;
  }
}
