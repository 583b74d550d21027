/*
 * Fills AccountInfoActivity's fields with views found by id in the source view, and hands clicks
 * on the five rows for name, account, bound phone, identity and password reset to one method,
 * onViewClicked, which gets the tapped row as its argument. The constructor runs on the UI thread
 * once the layout exists. unbind nulls every bound field first, and only then detaches the five
 * listeners through the private copies of the row views.
 */
package com.ixdera.xzj.mvp.activity.account;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Binds AccountInfoActivity's views to the given source view and routes clicks on five of them to
 * onViewClicked; unbind reverses all of it.
 */
public class AccountInfoActivity_ViewBinding<T extends AccountInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listener from each clickable view.
   */
  private View viewLlName;

  /**
   * Like viewLlName, each of these holds one clickable row until unbind.
   */
  private View viewLlAccount;

  private View viewLlBindTel;

  private View viewLlIdentify;

  private View viewLlPwdReset;

  @UiThread
  public AccountInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup is required, so a missing id or a view of another type fails here, naming the
    // field.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // The untyped result is kept in view because it is needed twice, for the cast and for the
    // listener; the description names both the field and the method, so a failure message points
    // at both.
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    // castView throws if ll_name is not a LinearLayout.
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    // Saved here because unbind clears target.llName before it removes the listener.
    viewLlName = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is llName itself, so the shared handler can tell this row from the other four.
        target.onViewClicked(p0);
      }
    });
    // tvName is only displayed; unlike its row llName, it gets no listener.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onViewClicked'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    viewLlAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_tel, "field 'llBindTel' and method 'onViewClicked'");
    target.llBindTel = Utils.castView(view, R.id.ll_bind_tel, "field 'llBindTel'", LinearLayout.class);
    viewLlBindTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_identify, "field 'llIdentify' and method 'onViewClicked'");
    target.llIdentify = Utils.castView(view, R.id.ll_identify, "field 'llIdentify'", LinearLayout.class);
    viewLlIdentify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pwd_reset, "field 'llPwdReset' and method 'onViewClicked'");
    target.llPwdReset = Utils.castView(view, R.id.ll_pwd_reset, "field 'llPwdReset'", LinearLayout.class);
    viewLlPwdReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar, toolbarTitle and llConfirm are bound without listeners.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
  }

  /**
   * Runs once per binding: a second call would call setOnClickListener on the nulled view fields
   * and throw.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Fields are cleared in the constructor's binding order, so a field added there needs a
    // matching line here.
    target.ivLogo = null;
    target.llName = null;
    target.tvName = null;
    target.llAccount = null;
    target.tvAccount = null;
    target.llBindTel = null;
    target.tvTel = null;
    target.llIdentify = null;
    target.tvRealName = null;
    target.llPwdReset = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.llConfirm = null;

    // The listeners are removed through the kept views, since the target fields are already null.
    viewLlName.setOnClickListener(null);
    // Nulling the field drops this binding's own reference to the row.
    viewLlName = null;
    viewLlAccount.setOnClickListener(null);
    viewLlAccount = null;
    viewLlBindTel.setOnClickListener(null);
    viewLlBindTel = null;
    viewLlIdentify.setOnClickListener(null);
    viewLlIdentify = null;
    viewLlPwdReset.setOnClickListener(null);
    viewLlPwdReset = null;
  }
}
