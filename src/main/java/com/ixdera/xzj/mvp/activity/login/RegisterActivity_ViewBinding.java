/*
 * Connects RegisterActivity's twelve fields to the given source view and attaches a debouncing
 * click listener to three of them, each forwarding the tapped view to onViewClicked. Lookups run
 * in a fixed order and the first missing or mistyped view throws, leaving later fields unset.
 * unbind clears every target field and then removes the three listeners through private
 * references, so the views stop holding the target.
 */
package com.ixdera.xzj.mvp.activity.login;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Looks up RegisterActivity's views in the given source view and routes clicks on three of them to
 * onViewClicked. unbind undoes both.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each view with a click listener is also held here, so unbind can reach it after the target
   * fields are cleared.
   */
  private View viewTvGetSm;

  private View viewBtnRegister;

  private View viewTvAgreement;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Reused holder for each clickable view between its plain lookup, its cast and its listener.
    View view;
    // The two status images, the checkbox and the text fields get fields only; no listener is
    // attached to them.
    target.ivInputStatusFirst = Utils.findRequiredViewAsType(source, R.id.iv_input_status_first, "field 'ivInputStatusFirst'", ImageView.class);
    target.ivInputStatusSec = Utils.findRequiredViewAsType(source, R.id.iv_input_status_sec, "field 'ivInputStatusSec'", ImageView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_sm, "field 'tvGetSm' and method 'onViewClicked'");
    target.tvGetSm = Utils.castView(view, R.id.tv_get_sm, "field 'tvGetSm'", TextView.class);
    viewTvGetSm = view;
    // The debouncing listener drops a second tap that arrives before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
    // The register button follows the same steps as tvGetSm: plain lookup, checked cast into the
    // field, private copy, listener.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so the field clearing below still reaches the activity whatever
    // the base class does with its own reference.
    T target = this.target;
    super.unbind();

    target.ivInputStatusFirst = null;
    target.ivInputStatusSec = null;
    target.cbAgree = null;
    target.etPhoneNo = null;
    target.tvGetSm = null;
    target.etMsgCode = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.btnRegister = null;
    target.tvAgreement = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // Clearing the listeners drops the views' references back to the target.
    viewTvGetSm.setOnClickListener(null);
    // Only one unbind per binding works: the kept references are nulled here, so a repeat call
    // would fail on the first setOnClickListener.
    viewTvGetSm = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}
