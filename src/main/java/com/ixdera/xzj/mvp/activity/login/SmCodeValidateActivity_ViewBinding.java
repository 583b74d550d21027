package com.ixdera.xzj.mvp.activity.login;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Binds SmCodeValidateActivity's views to the given source view and routes clicks on two of them to
 * onViewClicked; unbind reverses all of it.
 */
public class SmCodeValidateActivity_ViewBinding<T extends SmCodeValidateActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each view with a click listener is also held here, so unbind can reach it after the target
   * fields are cleared.
   */
  private View viewTvGetSm;

  private View viewBtnLogin;

  @UiThread
  public SmCodeValidateActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_sm, "field 'tvGetSm' and method 'onViewClicked'");
    target.tvGetSm = Utils.castView(view, R.id.tv_get_sm, "field 'tvGetSm'", TextView.class);
    viewTvGetSm = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after super.unbind().
    T target = this.target;
    super.unbind();

    target.etPhoneNo = null;
    target.tvGetSm = null;
    target.etMsgCode = null;
    target.btnLogin = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // Listeners are removed so the views no longer reference the target.
    viewTvGetSm.setOnClickListener(null);
    viewTvGetSm = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
