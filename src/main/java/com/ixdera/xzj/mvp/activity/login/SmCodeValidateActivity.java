/*
 * Collects a phone number and a 4-character SMS code, asks the presenter to send and then check
 * that code, and when the presenter calls valCodeSuc it opens ResetPwdActivity with the phone
 * under the "phone" extra. The click handler fills the phone and code fields through getPhone and
 * getValiCode before each presenter call. valCodeSuc therefore forwards the number as it was read
 * on the last click. A TimeCount bound to the get-code text is started when a code is requested
 * and cancelled in onDestroy.
 */
package com.ixdera.xzj.mvp.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.RegularUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.contract.login.SmCodeValidateContract;
import com.ixdera.xzj.mvp.presenter.login.SmCodeValidatePresenter;
import com.ixdera.xzj.ui.TimeCount;
import com.ixdera.xzj.utils.ToastUtil;

public class SmCodeValidateActivity extends BaseActivity<SmCodeValidatePresenter> implements SmCodeValidateContract.View {

    @BindView(R.id.et_phone_no)
    EditText etPhoneNo;
    @BindView(R.id.tv_get_sm)
    TextView tvGetSm;

    @BindView(R.id.et_msg_code)
    EditText etMsgCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private TimeCount time;
    private String phone;
    private String code;

    @Override
    protected int initView() {
        return R.layout.activity_login_sm;
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("短信验证");
        btnLogin.setText("下一步");
        // Built with 60000, 1000 and the get-code text view; onViewClicked assumes this has run,
        // because it calls time.start() without a null check.
        time = new TimeCount(60000, 1000, tvGetSm);
    }

    @Override
    protected SmCodeValidatePresenter initPresent() {
        return new SmCodeValidatePresenter(this, this);
    }

    @Override
    public void sendValidateCodeStatus(boolean isSuccess) {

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
    public RxPermissions getRxPermissions() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The null check covers teardown before initData has created the timer.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_get_sm, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_sm:
                // The timer starts as soon as the number passes the check, before the presenter
                // reports whether sending worked, and the empty sendValidateCodeStatus does not
                // react to that result.
                if (getPhone()) {
                    time.start();
                    mPresenter.valiMobile(phone,false);
                }
                break;
            case R.id.btn_login:
                // Only the submit button is guarded against fast repeated taps here; code requests
                // are not.
                if(DoubleClickUtils.isFastDoubleClick()) return;
                // The && short-circuits: with a bad number the code box is not read, so only the
                // phone message shows and code keeps its previous value.
                if (getPhone() && getValiCode()) {
                    mPresenter.valiMobileCode(phone, code);
                }
                break;
        }
    }

    @Override
    public void valCodeSuc() {
        // Uses the phone field as last read by getPhone, not the current contents of the input
        // box.
        Intent intent = new Intent(this, ResetPwdActivity.class);
        intent.putExtra("phone", phone);
        launchActivity(intent);
    }

    private boolean getPhone() {
        boolean validate = true;
        // The field is overwritten even when the check fails, so it can hold an invalid number
        // afterwards.
        phone = etPhoneNo.getText().toString().trim();
        if (!RegularUtils.isMobileExact(phone)) {
            showMessage("请输入正确的手机号");
            validate = false;
        }
        return validate;
    }

    private boolean getValiCode() {
        boolean validate = true;
        code = etMsgCode.getText().toString().trim();
        // Only the trimmed length is checked, so " 1234 " passes while "123" and "12345" fail, and
        // any four characters are accepted, not just digits.
        if (code.length() != 4) {
            showMessage("请输入正确的验证码");
            validate = false;
        }
        return validate;
    }
}
