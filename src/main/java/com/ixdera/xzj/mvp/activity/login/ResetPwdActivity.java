/*
 * Lets the user set a new password for the phone number passed in the "phone" extra, typing it
 * twice. ButterKnife text callbacks keep pwdFirst, pwdSecond and isRight current and switch the
 * status icons, while focus on the second field re-checks the first and reports a failing rule.
 * The complete button checks the rule, then the match, and only then asks ResetPwdPresenter to
 * update the password.
 */
package com.ixdera.xzj.mvp.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.contract.login.ResetPwdContract;
import com.ixdera.xzj.mvp.presenter.login.ResetPwdPresenter;
import com.ixdera.xzj.utils.ToastUtil;

public class ResetPwdActivity extends BaseActivity<ResetPwdPresenter> implements ResetPwdContract.View, View.OnFocusChangeListener {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_pwd_first)
    EditText etPwdFirst;
    @BindView(R.id.iv_input_status_first)
    ImageView ivInputStatusFirst;
    @BindView(R.id.et_pwd_second)
    EditText etPwdSecond;
    @BindView(R.id.iv_input_status_second)
    ImageView ivInputStatusSecond;
    @BindView(R.id.btn_complete)
    Button btnComplete;
    /**
     * Both start empty so isSame can compare them before any typing; they hold untrimmed text.
     */
    private String pwdFirst = "";
    private String pwdSecond = "";
    private String phone_no;
    /**
     * This is updated whenever etPwdFirst changes, and when etPwdSecond gains focus while etPwdFirst
     * is non-empty. It is false for an empty first password, and completing then shows the rule message.
     */
    private boolean isRight;

    @Override
    protected int initView() {
        return R.layout.activity_resetpwd;
    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the extra is absent; the value is passed unchanged to
        // updatePwd.
        phone_no = getIntent().getStringExtra("phone");
        // Both fields get the listener, but onFocusChange acts only for the second one.
        etPwdFirst.setOnFocusChangeListener(this);
        etPwdSecond.setOnFocusChangeListener(this);
    }


    @Override
    protected ResetPwdPresenter initPresent() {
        return new ResetPwdPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void sendValidateCodeStatus(boolean status) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void launchActivity(Intent intent) {
        AppManager.getAppManager(this).startActivity(intent);
    }

    @Override
    public void killMyself() {
        AppManager.getAppManager(this).finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private boolean isSame() {
        boolean b = false;
        // Besides comparing, a match makes the button clickable and, with a valid first password,
        // ticks the first icon; a mismatch changes neither. Two empty strings count as a match.
        if (pwdFirst.equals(pwdSecond)) {
            b = true;
            btnComplete.setClickable(true);
            if (isRight) {
                ivInputStatusFirst.setImageResource(R.mipmap.app_img_login_yes_normal);
            }
        }
        return b;
    }

    @OnTextChanged(R.id.et_pwd_first)
    void onTextChangedEtFirst(CharSequence text) {
        pwdFirst = text.toString();
        isRight = !StringUtils.isEmpty(pwdFirst) && StringUtils.checkPwd(pwdFirst);
        // Any non-empty text shows the delete icon, valid or not; an empty field leaves the icon
        // as it was.
        if (pwdFirst.length() > 0) {
            ivInputStatusFirst.setImageResource(R.mipmap.app_img_login_dele_normal);
        }
    }

    @OnTextChanged(R.id.et_pwd_second)
    void onTextChangedSecond(CharSequence text) {
        pwdSecond = text.toString();
        // Both texts must be equal and the first password valid for a tick; matching empty fields
        // still get the delete icon because isRight is false.
        if (isSame() && isRight) {
            ivInputStatusSecond.setImageResource(R.mipmap.app_img_login_yes_normal);
        } else {
            ivInputStatusSecond.setImageResource(R.mipmap.app_img_login_dele_normal);
        }
    }

    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        if (!DoubleClickUtils.isFastDoubleClick()) {
            // The rule is checked before the match, so a mismatched pair with an invalid first
            // password reports only the rule.
            if (!isRight) {
                showMessage("请输入符合规则的密码");
            } else if (!isSame()) {
                showMessage("两次输入密码不一致！");
            } else {
                mPresenter.updatePwd(phone_no, pwdFirst);
            }
        }
    }

    @OnClick(R.id.iv_input_status_second)
    public void clean() {
        // Clearing fires onTextChangedSecond, which then shows the delete icon whether or not the
        // first field is empty.
        etPwdSecond.setText("");

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.et_pwd_second:
                    // An empty first field is skipped here, keeping isRight as the last text
                    // change set it.
                    if (!StringUtils.isEmpty(pwdFirst)) {
                        // The result is computed again at focus time, where a failing rule is also
                        // reported to the user.
                        isRight = StringUtils.checkPwd(pwdFirst);
                        if (!isRight) {
                            ivInputStatusFirst.setImageResource(R.mipmap.app_img_login_error_normal);
                            showMessage("请输入符合规则的密码（6-16位数字、字母组合）");
                        }

                    }
                    break;
            }
        }
    }
}
