/*
 * SMS login screen. Requesting a code checks only the phone number, asks the presenter to send a
 * code and starts a TimeCount bound to the get-code text. Logging in checks the number and then a
 * 4-character code before calling the presenter's smsLogin. The phone and code fields are filled
 * by the check methods right before each presenter call, and taps on either control that
 * isFastDoubleClick flags are ignored. The timer is cancelled in onDestroy.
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
import com.ixdera.xzj.mvp.contract.login.SmLoginContract;
import com.ixdera.xzj.mvp.presenter.login.SmLoginPresenter;
import com.ixdera.xzj.ui.TimeCount;
import com.ixdera.xzj.utils.ToastUtil;

public class SmLoginActivity extends BaseActivity<SmLoginPresenter> implements
        SmLoginContract.View {

    @BindView(R.id.et_phone_no)
    EditText etPhoneNo;
    @BindView(R.id.tv_get_sm)
    TextView tvGetSm;
    @BindView(R.id.et_msg_code)
    EditText etMsgCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TimeCount time;
    private String phone;
    private String code;

    @Override
    protected int initView() {
        return R.layout.activity_login_sm;
    }

    @Override
    protected void initData() {
        // The login button text is set here because the layout is shared with the SMS validation
        // screen, whose button reads differently.
        time = new TimeCount(60000, 1000, tvGetSm);
        btnLogin.setText("登录");
    }

    @Override
    protected SmLoginPresenter initPresent() {
        return new SmLoginPresenter(this, this);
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
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @OnClick({ R.id.btn_login, R.id.tv_get_sm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The double-tap test runs first, so a flagged tap is dropped without showing any
                // validation message.
                if (!DoubleClickUtils.isFastDoubleClick() && getPhone()) {
                    mPresenter.smsLogin(phone, code);
                }
                break;
            case R.id.tv_get_sm:
                if(DoubleClickUtils.isFastDoubleClick()) return;
                if (checkPhone()) {
                    // Unlike the request path on the validation screen, this sends the request to
                    // the presenter before starting the countdown.
                    mPresenter.valiMobile(phone);
                    time.start();
                }
                break;
        }
    }

    /**
     * Used for code requests: only the number is checked, so an empty code box does not block
     * sending a code.
     */
    private boolean checkPhone(){
        phone = etPhoneNo.getText().toString().trim();
        if (!RegularUtils.isMobileExact(phone)) {
            showMessage("请检查手机号");
            return false;
        }
        return true;
    }

    /**
     * Despite its name, this validates both inputs. The code is read only once the number passes,
     * and true is returned only when both pass. For example, a valid number with "12 3" fails on
     * length 4 versus 3, and a valid number with "1234 " passes after trimming.
     */
    private boolean getPhone() {
        boolean validate = false;
        phone = etPhoneNo.getText().toString().trim();
        if (!RegularUtils.isMobileExact(phone)) {
            showMessage("请检查手机号");
        } else {
            code = etMsgCode.getText().toString().trim();
            if (code.length() != 4) {
                showMessage("请输入正确的验证码");
            } else validate = true;
        }
        return validate;
    }
}
