/*
 * Binds LoginActivity's six fields to the given source view and gives the four clickable ones the
 * same kind of debouncing listener, which forwards the tapped view to onViewClicked. Instead of
 * one private field per clickable view, it keeps them in an array that unbind walks to detach the
 * listeners.
 */
package com.ixdera.xzj.mvp.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * This binds LoginActivity's views and listeners to the given source view, and unbind reverses
 * all of it.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
  private View[] clickViews;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The message names both the field and the click method, since a missing view here breaks
    // both.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'", Button.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'", TextView.class);
    target.tvSmLogin = Utils.findRequiredViewAsType(source, R.id.tv_sm_login, "field 'tvSmLogin' and method 'onViewClicked'", TextView.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'", TextView.class);
    // Built from the target fields only after all four lookups have succeeded, so every element is
    // non-null; unbind relies on this array because it clears those fields first.
    clickViews = new View[] {target.btnLogin, target.tvRegister, target.tvSmLogin, target.tvForgetPwd};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.etAccount = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvSmLogin = null;
    target.tvForgetPwd = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // After this, a second unbind call would throw when looping over the null array.
    clickViews = null;
  }
}
