/*
 * Drives the sign-up screen: it checks a phone number, a password typed twice, a four-character
 * SMS code and the agreement box, then hands the work to RegisterPresenter and reacts to its
 * callbacks. Two TextWatchers keep the password status icons, the clear flags and the enabled
 * state of the second password field in step with what is typed. Registration takes two round
 * trips: the register button asks the presenter to check the code, and only a true valiCode
 * callback calls register with the phone and password saved during the click. A countdown on the
 * get-code text starts when sendValidateCodeStatus reports success, and onDestroy cancels it.
 */
package com.ixdera.xzj.mvp.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.RegularUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.common.ProtocolActivity;
import com.ixdera.xzj.mvp.contract.login.RegisterContract;
import com.ixdera.xzj.mvp.presenter.login.RegisterPresenter;
import com.ixdera.xzj.ui.TimeCount;
import com.ixdera.xzj.utils.ToastUtil;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View, View.OnFocusChangeListener {
    @BindView(R.id.iv_input_status_first)
    ImageView ivInputStatusFirst;
    @BindView(R.id.iv_input_status_sec)
    ImageView ivInputStatusSec;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.et_phone_no)
    EditText etPhoneNo;
    @BindView(R.id.tv_get_sm)
    TextView tvGetSm;
    @BindView(R.id.et_msg_code)
    EditText etMsgCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd2)
    EditText etPwd2;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * phone and pwd1 are filled by getPhone and checkPwb during a register click and read later by
     * valiCode, so they must already be set when the presenter reports back.
     */
    private String phone;
    private String code;
    private String pwd1;
    private String pwd2;
    /**
     * Mirrors cbAgree through its listener; it starts true and initData also checks the box, so
     * the agreement starts accepted.
     */
    private boolean checkFlag = true;
    private TimeCount time;
    private TextWatcher watcher, watcher2;
    /**
     * Each flag is true while its status icon shows the delete image, and only then does tapping
     * that icon clear text.
     */
    private boolean clearFlag = false, clearFlag2 = false;

    @Override
    protected int initView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        // TimeCount is started only from sendValidateCodeStatus, and only when the status it
        // receives is true.
        time = new TimeCount(60000, 1000, tvGetSm);//60秒倒计时，每秒刷新一次
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkFlag = isChecked;
            }
        });
        // The listener is already attached here, so checkFlag follows this and every later change
        // of the box.
        cbAgree.setChecked(true);
        // The second password field stays disabled until the first watcher sees a valid first
        // password.
        etPwd2.setEnabled(false);

        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwdFirst = s.toString();
                // A valid first password turns its icon into a tick and unlocks the second field;
                // anything else empties and relocks the second field, which also fires watcher2
                // and sets clearFlag2.
                if (StringUtils.isNotEmpty(pwdFirst) && StringUtils.checkPwd(pwdFirst)) {
                    clearFlag = false;
                    ivInputStatusFirst.setImageResource(R.mipmap.app_img_login_yes_normal);
                    etPwd2.setEnabled(true);
                } else {
                    // Failing input of six characters or fewer stays silent, so the first
                    // keystrokes raise no toast; a failing value of seven or more characters
                    // toasts on every further change.
                    if (s.length() > 6) {
                        showMessage("请输入6-16位数字、字母组合密码!");
                    }
                    clearFlag = true;
                    ivInputStatusFirst.setImageResource(R.mipmap.app_img_login_dele_normal);
                    etPwd2.setText("");
                    etPwd2.setEnabled(false);
                }
            }


        };
        watcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwdSecond = s.toString();
                // The tick needs a match with the first field after trimming and a second value
                // that passes checkPwd; an empty second field always gets the delete icon because
                // isSame is false.
                if (isSame() && StringUtils.checkPwd(pwdSecond)) {
                    clearFlag2 = false;
                    ivInputStatusSec.setImageResource(R.mipmap.app_img_login_yes_normal);
                } else {
                    clearFlag2 = true;
                    ivInputStatusSec.setImageResource(R.mipmap.app_img_login_dele_normal);
                }
            }
        };

        etPwd.addTextChangedListener(watcher);
        etPwd2.addTextChangedListener(watcher2);
        etPwd2.setOnFocusChangeListener(this);
        // Tapping the second field while the first is empty or invalid only reminds the user of
        // the rule.
        etPwd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwdFirst = etPwd.getText().toString();
                if (StringUtils.isEmpty(pwdFirst) || !StringUtils.checkPwd(pwdFirst)) {
                    showMessage("请输入6-16位数字、字母组合密码!");
                }
            }
        });

        ivInputStatusFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing etPwd fires watcher, which also empties and disables etPwd2; the two
                // calls after it do the same directly.
                if (clearFlag) {
                    etPwd.setText("");
                    etPwd2.setText("");
                    etPwd2.setEnabled(false);
                }
            }
        });
        ivInputStatusSec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clearFlag2) {
                    etPwd2.setText("");
                }
            }
        });
    }

    /**
     * Trims both fields before comparing, so surrounding spaces do not block a match; two empty
     * fields count as different.
     */
    private boolean isSame() {
        String pwd1 = etPwd.getText().toString().trim();
        String pwd2 = etPwd2.getText().toString().trim();
        boolean b = StringUtils.isNotEmpty(pwd1) && StringUtils.isNotEmpty(pwd2) && pwd1.equals(pwd2);
        return b;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only focus gained on the second field is handled; an empty or failing first password
        // gets the error icon and a toast.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.et_pwd2:
                    String pwd1 = etPwd.getText().toString().trim();
                    if (StringUtils.isEmpty(pwd1) || !StringUtils.checkPwd(pwd1)) {
                        ivInputStatusFirst.setImageResource(R.mipmap.app_img_login_error_normal);
                        showMessage("密码不合规范！");
                    }
                    break;
            }
        }
    }


    @Override
    protected RegisterPresenter initPresent() {
        return new RegisterPresenter(this, this);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    public void sendValidateCodeStatus(boolean status) {
        // A false status leaves the countdown unstarted.
        if (status) time.start();
    }

    @Override
    public void valiCode(boolean status) {
        // Registers with the phone and pwd1 saved during the register click, not with the current
        // field text.
        if (status) mPresenter.register(phone, pwd1);
    }

    /**
     * Stores both trimmed passwords in fields as a side effect; the rule is checked first, so an
     * invalid first password reports the rule even when the two entries also differ.
     */
    private boolean checkPwb() {
        pwd1 = etPwd.getText().toString().trim();
        pwd2 = etPwd2.getText().toString().trim();
        if (StringUtils.checkPwd(pwd1)) {
            if (pwd1.equals(pwd2)) {
                return true;
            } else {
                showMessage("两次密码输入不一致！");
            }
        } else {
            showMessage("请输入6-16位数字、字母组合的密码！");
        }
        return false;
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

    @Override
    protected void onDestroy() {
        // time is created in initData; the null check covers destruction before that ran, and
        // cancel stops the countdown that was given tvGetSm.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_register, R.id.tv_get_sm, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    // Checks run left to right and stop at the first failure. Good phone and
                    // passwords with the box unchecked give only the agreement toast, while a bad
                    // phone with the box unchecked gives both the phone toast and the agreement
                    // toast. The code is checked last.
                    if (getPhone() && checkPwb() && checkFlag) {
                        if (getValiCode()) {
                            mPresenter.valiMobileCode(phone, code);
                        }
                    } else if (!checkFlag) {
                        showMessage("请勾选用户协议！");
                    }
                }
                break;
            case R.id.tv_get_sm:
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    if (getPhone()) {
                        // Only a valid phone reaches the presenter; its sendValidateCodeStatus
                        // callback then decides whether the countdown starts.
                        mPresenter.valiMobile(phone, true);
                    }
                }
                break;
            case R.id.tv_agreement:
                launchActivity(new Intent(this, ProtocolActivity.class));
                break;
        }
    }

    private boolean getPhone() {
        boolean bool = false;
        // Also saves the trimmed number in phone for the later presenter calls.
        phone = etPhoneNo.getText().toString().trim();
        if (RegularUtils.isMobileExact(phone)) {
            bool = true;
        } else {
            showMessage("请输入正确的手机号");
        }
        return bool;
    }

    private boolean getValiCode() {
        boolean bool = false;
        code = etMsgCode.getText().toString().trim();
        // Only the length is checked: "1234" passes, "123" and "12345" fail, and letters are
        // accepted.
        if (code.length() == 4) {
            bool = true;
        } else {
            showMessage("请输入正确的验证码");
        }
        return bool;
    }

    @Override
    public void registerSuccess() {
        // Opens the login screen and closes this one through AppManager.
        startActivity(new Intent(context, LoginActivity.class));
        AppManager.getAppManager(context).finishActivity(this);
    }
}
