/*
 * Shows the signed-in user's avatar, nickname, account number, phone and real-name status, and
 * routes taps on each row to the screen that edits it. The presenter's netForUser runs in initData
 * and again on a resume when isFromCreate is false, so returning from an editing screen reloads
 * the rows. bindData then fills the views, reading every value from LoginManager's current user
 * rather than from its user argument. The account and identity rows open their editors only while
 * the label shows the value as unset.
 */
package com.ixdera.xzj.mvp.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.login.ResetPwdActivity;
import com.ixdera.xzj.mvp.contract.account.AccountInfoContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.account.AccountInfoPresenter;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.File;

/**
 * 账号信息
 */

public class AccountInfoActivity extends BaseActivity<AccountInfoPresenter>
    implements AccountInfoContract.View {

  @BindView(R.id.iv_logo)
  ImageView ivLogo;
  @BindView(R.id.ll_name)
  LinearLayout llName;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.ll_account)
  LinearLayout llAccount;
  @BindView(R.id.tv_account)
  TextView tvAccount;
  @BindView(R.id.ll_bind_tel)
  LinearLayout llBindTel;
  @BindView(R.id.tv_tel)
  TextView tvTel;
  @BindView(R.id.ll_identify)
  LinearLayout llIdentify;
  @BindView(R.id.tv_real_name)
  TextView tvRealName;
  @BindView(R.id.ll_pwd_reset)
  LinearLayout llPwdReset;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.ll_confirm)
  LinearLayout llConfirm;

  @Override protected int initView() {
    return R.layout.activity_account;
  }

  @Override protected void initData() {
    // Hides the shared confirm button on this screen; INVISIBLE keeps its space in the layout.
    llConfirm.setVisibility(View.INVISIBLE);
    mPresenter.netForUser();
  }

  @Override protected void onResume() {
    super.onResume();
    // The reload is skipped while isFromCreate holds, which leaves initData's request as the only
    // one for that pass.
    if (!isFromCreate) {
      mPresenter.netForUser();
    }
  }

  @Override protected AccountInfoPresenter initPresent() {
    return new AccountInfoPresenter(this, this);
  }

  @Override public RxPermissions getRxPermissions() {
    return null;
  }

  @Override public void hideLoading() {

  }

  @Override public void showMessage(String message) {
    ToastUtil.showToast(this, message);
  }

  /**
   * Starts screens through AppManager rather than through the activity's own startActivity.
   */
  @Override public void launchActivity(Intent intent) {
    AppManager.getAppManager(this).startActivity(intent);
  }

  @Override public void killMyself() {
    AppManager.getAppManager(this).finishActivity(this);
  }

  @OnClick({
      R.id.ll_name, R.id.ll_account, R.id.ll_bind_tel, R.id.ll_identify, R.id.ll_pwd_reset
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_name:
        startActivity(new Intent(this, NameSettingActivity.class));
        break;
      case R.id.ll_account:
        // 当用户账号为空可以填写账号名,填写过后就无法进行更改
        if (tvAccount.getText().toString().trim().isEmpty()) {
          Intent i = new Intent(this, UserNameActivity.class);
          startActivity(i);
        }
        break;
      case R.id.ll_bind_tel:
        Intent it = new Intent(this, PhoneNumberActivity.class);
        startActivity(it);
        break;
      case R.id.ll_identify:
        // An empty label, before bindData has filled it, opens verification at once; after
        // binding, the row opens it only while the label reads 未认证, so a tap from a verified user
        // does nothing.
        if (tvRealName.getText().toString().trim().isEmpty()) {
          Intent intent = new Intent(this, IDIdentityActivity.class);
          startActivity(intent);
          return;
        }
        if (tvRealName.getText().toString().trim().equals("未认证")) {
          Intent i = new Intent(this, IDIdentityActivity.class);
          startActivity(i);
        }
        break;
      case R.id.ll_pwd_reset:
        Intent intent = new Intent(this, ResetPwdActivity.class);
        // Passes the current mobile number as the "phone" extra so the reset screen works with the
        // bound number.
        intent.putExtra("phone", LoginManager.getInstance().getUser().getMobile());
        startActivity(intent);
        break;
    }
  }

  @Override public void bindData(PlaUserVo user) {
    // A non-null head image URL only selects the file named after the user id plus ".jpg" in
    // app-private storage, for example 42.jpg. The URL itself is never loaded here, so the avatar
    // shows only if that file was saved earlier.
    if (LoginManager.getInstance().getUser().getHeadImgUrl() != null) {
      File file = new File(this.context.getFilesDir().getPath(),
          LoginManager.getInstance().getUser().getPlaUserId() +".jpg");
      Picasso.with(context).load(file).into(ivLogo);
    } else {
      Picasso.with(context).load(R.mipmap.app_img_head_normal).into(ivLogo);
    }
    tvName.setText(LoginManager.getInstance().getUser().getPlaUserDesc());
    // A null account number becomes an empty label, and that empty label is what lets
    // onViewClicked open UserNameActivity.
    if (LoginManager.getInstance().getUser().getPlaUserNo() != null) {
      tvAccount.setText(LoginManager.getInstance().getUser().getPlaUserNo());
    } else {
      tvAccount.setText("");
    }
    tvTel.setText(LoginManager.getInstance().getUser().getMobile());
    // The status depends only on whether an ID card number is present, not on its content.
    if (LoginManager.getInstance().getUser().getIdCardNo() != null) {
      tvRealName.setText("已认证");
    } else {
      tvRealName.setText("未认证");
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
