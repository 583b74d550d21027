/*
 * Shows the phone-and-password login screen: initView supplies the layout, initData refills the
 * account box from stored preferences, and initPresent builds the LoginPresenter. onViewClicked
 * either validates the two fields and hands them to the presenter or opens the register, SMS-login
 * or code-check screen. Navigation, closing and messages go through AppManager and ToastUtil
 * rather than directly through the activity.
 */
package com.ixdera.xzj.mvp.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.SPUtil;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.contract.login.LoginContract;
import com.ixdera.xzj.mvp.model.login.LoginConstant;
import com.ixdera.xzj.mvp.presenter.login.LoginPresenter;
import com.ixdera.xzj.utils.ToastUtil;

/**
 * 登录页面：手机号和密码登录，并通往注册、短信登录和找回密码
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_sm_login)
    TextView tvSmLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    private RxPermissions rxPermissions;

    @Override
    protected int initView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // The last account used is shown again.
        etAccount.setText(SPUtil.getInstance().getString(LoginConstant.ACCOUNT, ""));
    }

    @Override
    protected LoginPresenter initPresent() {
        return new LoginPresenter(this, this);
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_sm_login, R.id.tv_forget_pwd})
    public void onViewClicked(View view) {
        // A fast second tap returns before any branch runs, on top of the debouncing the binding
        // class already applies.
        if (DoubleClickUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.btn_login:
                // Both values are trimmed before the checks, so input of only spaces counts as
                // empty; for example "  " becomes "" and triggers the prompt, and " abc " is sent
                // as "abc".
                String account = etAccount.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                // The phone number is checked first, so with both fields empty only the number
                // prompt is shown and the presenter is not called.
                if (StringUtils.isEmpty(account)) {
                    showMessage("请输入手机号");
                } else if (StringUtils.isEmpty(pwd)) {
                    showMessage("请输入密码");
                } else {
                    mPresenter.loginAccount(account, pwd);
                }
                break;
            case R.id.tv_register:
                launchActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_sm_login:
                launchActivity(new Intent(this, SmLoginActivity.class));
                break;
            case R.id.tv_forget_pwd:
                launchActivity(new Intent(this, SmCodeValidateActivity.class));
                break;
        }
    }

    @Override
    public void sendValidateCodeStatus(boolean status) {
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Created on first request and then reused, so every caller shares one RxPermissions built
        // for this activity.
        if (rxPermissions == null) rxPermissions = new RxPermissions(this);
        return rxPermissions;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void hideLoading() {
        showContent();
    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(this).finishActivity(this);
    }

    @Override
    public void launchActivity(Intent intent) {
        AppManager.getAppManager(this).startActivity(intent);
    }
}
