/*
 * Edits the user's display name, which is taken from getPlaUserDesc and placed in a text field
 * when the screen opens. Confirming sends the trimmed text to the presenter's updateName, but only
 * if it is non-empty, passes the presenter's submit check and differs from the current name. On
 * updateSuccess the screen closes after GlobalConstant.showTime milliseconds.
 */
package com.ixdera.xzj.mvp.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.account.NameSettingContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.account.NameSettingPresenter;
import com.ixdera.xzj.utils.ToastUtil;

public class NameSettingActivity extends BaseActivity<NameSettingPresenter> implements
        NameSettingContract.View {


    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @Override
    protected int initView() {
        return R.layout.activity_account_name;
    }

    @Override
    protected void initData() {
        // Prefills the current name so an unchanged submit can be detected.
        etNewPhone.setText(LoginManager.getInstance().getUser().getPlaUserDesc());
    }

    @Override
    protected NameSettingPresenter initPresent() {
        return new NameSettingPresenter(context, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick({R.id.ll_confirm, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm:
                //防重复点击
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    // Text that is blank after trimming shows a toast and sends nothing.
                    if (etNewPhone.getText().toString().trim().isEmpty()) {
                        ToastUtil.showToast(context, "请输入您的姓名");
                    } else {
                        // An unchanged name sends no request and shows nothing; submit runs first
                        // and decides on its own whether the text may be sent.
                        if (mPresenter.submit(etNewPhone.getText().toString().trim())
                                && !etNewPhone.getText().toString().trim().equals(LoginManager.getInstance().getUser().getPlaUserDesc())) {
                            mPresenter.updateName(etNewPhone.getText().toString().trim());
                        }
                    }
                }
                break;
            case R.id.iv_delete:
                // Clears the field; the user must type a name before confirming will succeed.
                etNewPhone.setText("");
                break;
        }
    }

    @Override
    public RxPermissions getRxPermissions() {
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
        AppManager.getAppManager(context).startActivity(intent);

    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(context).finishActivity(this);

    }

    /**
     * 延迟退出Activity
     */
    private void killSelfDelayed() {
        // The close is delayed by GlobalConstant.showTime milliseconds, giving any message shown
        // on success time to be seen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                killMyself();
            }
        }, GlobalConstant.showTime);
    }


    /**
     * 更新姓名成功
     */
    @Override
    public void updateSuccess() {
        // Called once the presenter reports the name update succeeded.
        killSelfDelayed();

    }
}
