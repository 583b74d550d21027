/*
 * Lets the user replace the bound phone number. Tapping the code button checks the new number and
 * asks the presenter to send a verification code. The confirm button checks both number and code
 * before asking the presenter to update. The presenter answers through varSuccess, which starts a
 * countdown on the code button, and through logOutSuccess, which opens login and closes the
 * activities. The TimeCount is created in initData and cancelled in onDestroy.
 */
package com.ixdera.xzj.mvp.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.login.LoginActivity;
import com.ixdera.xzj.mvp.contract.account.ChangeBindPhoneContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.account.ChangeBindPhonePresenter;
import com.ixdera.xzj.ui.TimeCount;
import com.ixdera.xzj.utils.ToastUtil;

/**
 * 修改绑定的手机号
 */

public class ChangeBindPhoneActivity extends BaseActivity<ChangeBindPhonePresenter>
    implements ChangeBindPhoneContract.View {

  @BindView(R.id.et_new_phone)
  EditText etNewPhone;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.et_verify)
  EditText etVerify;
  @BindView(R.id.tv_have)
  TextView tvHave;
  @BindView(R.id.ll_confirm)
  LinearLayout llConfirm;
  @BindView(R.id.rl_name)
  RelativeLayout rlName;
  private TimeCount time;

  @Override protected int initView() {
    return R.layout.activity_phone_change;
  }

  @Override protected void initData() {
    // Countdown of 60000 ms in 1000 ms steps tied to the code button; it is started only from
    // varSuccess, once the presenter reports the code request succeeded.
    time = new TimeCount(60000, 1000, tvHave);
    tvPhone.setText(LoginManager.getInstance().getUser().getMobile());
  }

  @OnClick({ R.id.ll_confirm, R.id.tv_have }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_confirm:
        // Ignores a rapid second tap so the update request is not sent twice.
        if (DoubleClickUtils.isFastDoubleClick()) {
          return;
        }
        // An empty number and a number that fails checkMobile get the same prompt; neither reaches
        // the update call.
        if (etNewPhone.getText().toString().trim().isEmpty()) {
          ToastUtil.showToast(context, "请先输入正确的手机号");
          return;
        }
        if (!mPresenter.checkMobile(etNewPhone.getText().toString().trim())) {
          ToastUtil.showToast(context, "请先输入正确的手机号");
          return;
        }
        if (etVerify.getText().toString().trim().isEmpty()) {
          ToastUtil.showToast(context, "请先输入验证码");
          return;
        }
        // The code must be exactly four characters after trimming. For example "1234" passes,
        // while "123" or "12345" get the same prompt as an empty field.
        if (etVerify.getText().toString().trim().length() != 4) {
          ToastUtil.showToast(context, "请先输入验证码");
          return;
        }
        mPresenter.updateMobile(etNewPhone.getText().toString().trim(),
            etVerify.getText().toString().trim());
        break;
      case R.id.tv_have:
        // 获取验证码
        if (etNewPhone.getText().toString().trim().isEmpty()) {
          ToastUtil.showToast(context, "请输入正确的手机号");
          return;
        }
        // The same empty and checkMobile checks guard the code request, so a code is only
        // requested for a number that would also pass on confirm.
        if (!mPresenter.checkMobile(etNewPhone.getText().toString().trim())) {
          ToastUtil.showToast(context, "请输入正确的手机号");
          return;
        }
        // 和原手机号校验
        if (etNewPhone.getText()
            .toString()
            .trim()
            .equals(LoginManager.getInstance().getUser().getMobile())) {
          ToastUtil.showToast(context, "不需要修改");
          return;
        }
        //获取验证码
        mPresenter.valiMobile(etNewPhone.getText().toString().trim());
        break;
    }
  }

  @Override protected ChangeBindPhonePresenter initPresent() {
    return new ChangeBindPhonePresenter(context, this);
  }

  @Override public RxPermissions getRxPermissions() {
    return null;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override protected void onDestroy() {
    // time is null until initData has run; cancelling keeps the countdown from running on after
    // the screen is destroyed.
    if (time != null) {
      time.cancel();
    }
    super.onDestroy();
  }

  /**
   * Login is launched first, then AppManager's killAll is asked to close the activities, so after
   * a number change the user has to sign in again.
   */
  @Override public void logOutSuccess() {
    launchActivity(new Intent(context, LoginActivity.class));
    AppManager.getAppManager(context).killAll();
  }

  /**
   * Runs when the presenter reports the code request succeeded, so a failed request never starts
   * the countdown.
   */
  @Override public void varSuccess() {
    // 开始计时
    time.start();
  }

  @Override public void hideLoading() {

  }

  @Override public void showMessage(String message) {
    ToastUtil.showToast(context, message);
  }

  @Override public void launchActivity(Intent intent) {
    AppManager.getAppManager(context).startActivity(intent);
  }

  @Override public void killMyself() {
    AppManager.getAppManager(context).finishActivity(this);
  }
}
