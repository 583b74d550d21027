/*
 * Screen for setting the account name, which the rule text says can be set only once. When the
 * confirm row is tapped, the presenter validates the trimmed input. The value is sent with
 * updateId only if it passes, and otherwise a format-error toast is shown. The delete icon empties
 * the input. When the presenter reports success through updateSuccess, the screen finishes itself
 * through AppManager after the delay in GlobalConstant.showTime.
 */
package com.ixdera.xzj.mvp.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.contract.account.UserNameContract;
import com.ixdera.xzj.mvp.presenter.account.UserNamePresenter;
import com.ixdera.xzj.utils.ToastUtil;

public class UserNameActivity extends BaseActivity<UserNamePresenter> implements UserNameContract.View {
    /**
     * 提示语
     */
    @BindView(R.id.tv_tv)
    TextView tvTv;
    /**
     * 输入框
     */
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    /**
     * 删除
     */
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    /**
     * 输入框部分
     */
    @BindView(R.id.ll_l)
    LinearLayout llL;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    /**
     * 提示语
     */
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * 确定按钮
     */
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    String text;

    @Override
    protected int initView() {
        return R.layout.activity_account_username;
    }

    @Override
    protected void initData() {
        // The \r\n splits the rule into two lines. The text says names are 6 to 16 letters and
        // digits with at least one letter, but the screen only shows it; the accept-or-reject
        // decision comes from the presenter's submit.
        text = "账号是用户的唯一凭证，只能设置一次。\r\n账号由英文字母+数字的组合组成，必须包含至少一个英文字母，且长度为6-16位。";
        tvText.setText(text);
    }

    @Override
    protected UserNamePresenter initPresent() {
        return new UserNamePresenter(context, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_confirm, R.id.img_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm:
                // Both calls trim the input the same way, so the value validated is the value
                // sent. For example, "  abc123 " is checked and submitted as "abc123".
                boolean b = mPresenter.submit(etNewPhone.getText().toString().trim());
                if (b) {
                    mPresenter.updateId(etNewPhone.getText().toString().trim());
                } else {
                    ToastUtil.showToast(context, "账号格式不合格");
                }
                break;
            case R.id.img_delete:
                etNewPhone.setText("");
                break;
        }
    }


    @Override
    public RxPermissions getRxPermissions() {
        //NO USE
        return null;
    }

    @Override
    public void showMessage(String message) {
        //NO USE
    }

    @Override
    public void hideLoading() {
        //NO USE
    }


    @Override
    public void launchActivity(Intent intent) {
        AppManager.getAppManager(context).startActivity(intent);
    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(context).finishActivity(this);
    }

    @Override
    public void updateSuccess() {
        killSelfDelayed();
    }

    /**
     * Delays finishing by GlobalConstant.showTime milliseconds instead of closing at once. The
     * Handler is created without a Looper argument, so it posts to the looper of the thread that
     * calls this method.
     */
    private void killSelfDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                killMyself();
            }
        }, GlobalConstant.showTime);
    }

}
