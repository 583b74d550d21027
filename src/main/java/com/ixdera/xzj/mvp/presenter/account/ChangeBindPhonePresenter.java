/*
 * Handles changing the account's bound mobile number. The number is checked locally, the server is
 * asked whether it can be used, an SMS code is sent, the new number is submitted with the code,
 * and the session is then logged out. valiMobile leads into getSms, which calls the view's
 * varSuccess on success. updateMobile posts the number and captcha as a JSON profile update and
 * calls logOut on success, and logOut reports back through logOutSuccess. updateMobile, getSms and
 * logOut each pass a re-login callback that reruns the same method with the same arguments.
 */
package com.ixdera.xzj.mvp.presenter.account;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.account.ChangeBindPhoneContract;
import com.ixdera.xzj.mvp.model.login.LoginService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeBindPhonePresenter extends BasePresenter<ChangeBindPhoneContract.Model, ChangeBindPhoneContract.View> {

    public ChangeBindPhonePresenter(BaseActivity context , ChangeBindPhoneContract.View view) {
        super(view);
        // context is not declared in this class, so it comes from BasePresenter, and it is set
        // here before any request method can use it.
        this.context = context;
    }

    /**
     * Matches the whole string against 11 digits that start with 1 and have 3, 4, 5, 7 or 8 as the
     * second digit. "13812345678" passes, "12812345678" fails on its second digit, and a 12-digit
     * string fails because matches needs the entire input to fit.
     */
    public boolean checkMobile(String mobile) {
        String telRegex = "[1][34578]\\d{9}";
        boolean b = mobile.matches(telRegex);
        return b;
    }

    public void updateMobile(final String trim, final String captcha) {
        // Only mobile and captcha are set on a fresh PlaUserVo before Gson serializes it into the
        // request body.
        PlaUserVo plaUserVo = new PlaUserVo();
        plaUserVo.setMobile(trim);
        plaUserVo.setCaptcha(captcha);
        Gson gson = new Gson();
        LoginService.getInstance().createRestApi(context).updataMyProfile(gson.toJson(plaUserVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(
                        context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        updateMobile(trim,captcha);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) {//更改手机号成功
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                            // A successful number change ends the session, because logOut runs
                            // right after the toast.
                            logOut();
                        }
                        if (-1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());

                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    public void getSms(final String mobile) {
        // Builds the body {"mobile":"..."} by plain concatenation, the same shape that valiMobile
        // sends.
        String jsonData = "{\"mobile\":\"" + mobile + "\"}";

        // Uses createLoginRestApi rather than createRestApi, as valiMobile and logOut also do.
        LoginService.getInstance().createLoginRestApi(context).sendValidateCode(jsonData)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context,new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getSms(mobile);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) {
                            LogUtil.zqk("收到  手机号验证  成功");
                            // varSuccess fires only on status 1, while failures and errors are
                            // only logged, so the view gets no callback for them.
                            mRootView.varSuccess();
                        }
                        if (-1 == stringResponse.params.getStatus()) {
                            LogUtil.zqk("收到 手机号验证 失败");
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        LogUtil.zqk("收到 手机号验证  错误  " + msg);
                    }
                });
    }


    public void valiMobile(final String mobile) {
        String jsonData = "{\"mobile\":\"" + mobile + "\"}";
        LoginService.getInstance().createLoginRestApi(context).valiMobile(jsonData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<String>>().io_main(context))
                .subscribe(new RxSubscriber<Response<String>>(context, null) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        if (stringResponse.params.getStatus() == 1) {
                            // In a status-1 reply, return code XZJ-7077 shows the server's message
                            // and stops there, and any other code goes on to send the SMS.
                            if(("XZJ-7077").equals(stringResponse.params.getReturnCode())){
                                ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                            }else{
                                getSms(mobile);
                            }
                        } else {
                            // Any status other than 1 shows the server's message.
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }

    public void logOut() {
        LoginService.getInstance().createLoginRestApi(context).logOut()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        logOut();
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                            // Reached only on status 1, and it is the view's signal that the
                            // session has ended.
                            mRootView.logOutSuccess();
                        }
                        if (-1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }
}
