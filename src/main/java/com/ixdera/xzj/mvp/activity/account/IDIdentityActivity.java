/*
 * Collects an ID card number and submits it for real-name verification. The confirm tap rejects an
 * empty field, then uses the presenter's submit as a format check and calls update only when it
 * returns true. The presenter later calls updateSuccess, which closes the screen after
 * GlobalConstant.showTime milliseconds. showMessage and hideLoading are empty, so presenter
 * messages are not shown here.
 */
package com.ixdera.xzj.mvp.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.account.IDIdentityContract;
import com.ixdera.xzj.mvp.presenter.account.IDIdentityPresenter;
import com.ixdera.xzj.utils.ToastUtil;

/**
 * 身份证认证
 */

public class IDIdentityActivity extends BaseActivity<IDIdentityPresenter>
    implements IDIdentityContract.View {

  @BindView(R.id.tv_tv)
  TextView tvTv;
  /**
   * Despite its id and name, this field holds the ID card number that is checked and submitted.
   */
  @BindView(R.id.et_new_phone)
  EditText etNewPhone;
  @BindView(R.id.ll_confirm)
  LinearLayout llConfirm;
  @BindView(R.id.rl_name)
  LinearLayout rlName;

  @Override protected int initView() {
    return R.layout.activity_id_identity;
  }

  @Override protected void initData() {

  }

  @OnClick(R.id.ll_confirm) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_confirm:
        if (etNewPhone.getText().toString().trim().isEmpty()) {
          ToastUtil.showToast(context, "身份证号码不能为空");
          return;
        }
        // The trimmed text is checked by submit and then passed to update, so surrounding spaces
        // never reach the request.
        boolean b = mPresenter.submit(etNewPhone.getText().toString().trim());
        if (b) {
          // 格式正确时提交
          mPresenter.update(etNewPhone.getText().toString().trim());
        } else {
          // A false result from submit only shows this toast; nothing is sent.
          ToastUtil.showToast(context, "身份证格式不正确");
        }
        break;
    }
  }

  @Override protected IDIdentityPresenter initPresent() {
    return new IDIdentityPresenter(context, this);
  }

  @Override public RxPermissions getRxPermissions() {
    return null;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override public void hideLoading() {

  }

  @Override public void showMessage(String message) {

  }

  @Override public void launchActivity(Intent intent) {
    AppManager.getAppManager(context).startActivity(intent);
  }

  @Override public void killMyself() {
    AppManager.getAppManager(context).finishActivity(this);
  }

  @Override public void updateSuccess() {
    killSelfDelayed();
  }

  private void killSelfDelayed() {
    // Finishing is put off by showTime milliseconds; the no-argument Handler posts to the looper
    // of the thread that called updateSuccess.
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        killMyself();
      }
    }, GlobalConstant.showTime);
  }
}
