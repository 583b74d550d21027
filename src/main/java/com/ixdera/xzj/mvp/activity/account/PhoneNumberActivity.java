/*
 * Shows the logged-in user's mobile number and opens ChangeBindPhoneActivity when the change row
 * is tapped, routing the launch through its own launchActivity. Of the contract's view methods,
 * only launchActivity and killMyself act; the others are empty or return null.
 */
package com.ixdera.xzj.mvp.activity.account;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.contract.account.PhoneNumberContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.account.PhoneNumberPresenter;

/**
 * 绑定手机：显示当前绑定的手机号，点击更换进入 ChangeBindPhoneActivity
 */
public class PhoneNumberActivity extends BaseActivity<PhoneNumberPresenter> implements PhoneNumberContract.View {

    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;
    @BindView(R.id.ll_change_bind_phone)
    LinearLayout llChangeBindPhone;

    @Override
    protected int initView() {
        return R.layout.activity_phone_number;
    }

    @Override
    protected void initData() {
        // Throws NullPointerException if getUser returns null, so the screen expects a logged-in
        // user.
        tvPhoneNo.setText(LoginManager.getInstance().getUser().getMobile());
    }

    @Override
    protected PhoneNumberPresenter initPresent() {
        return new PhoneNumberPresenter(this, this);
    }

    @OnClick(R.id.ll_change_bind_phone)
    public void onClick() {
        launchActivity(new Intent(this, ChangeBindPhoneActivity.class));
    }

    @Override
    public RxPermissions getRxPermissions() {
        // Callers get null, so nothing can request runtime permissions through this view.
        return null;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Finishes through AppManager instead of calling finish() directly.
        AppManager.getAppManager(this).finishActivity(this);
    }
}
