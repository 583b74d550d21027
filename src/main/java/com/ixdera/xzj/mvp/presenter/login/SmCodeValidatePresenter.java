/*
 * Handles the SMS code step for both registration and non-registration paths, chosen by
 * isFormRegis. valiMobile checks the number and starts sendValidateCode itself, and valiMobileCode
 * then verifies the code the user typed. Each call posts a JSON body built from the mobile number,
 * is handled on the main thread, and reaches the view only on status 1, through
 * sendValidateCodeStatus(true) or valCodeSuc().
 */
package com.ixdera.xzj.mvp.presenter.login;

import com.google.gson.JsonObject;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.login.SmCodeValidateContract;
import com.ixdera.xzj.mvp.model.login.LoginService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmCodeValidatePresenter extends BasePresenter<SmCodeValidateContract.Model, SmCodeValidateContract.View> {

    /**
     * Activity used to build REST clients and show toasts; every request here depends on it.
     */
    private BaseActivity context;

    public SmCodeValidatePresenter(BaseActivity context, SmCodeValidateContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * Uses the same return-code rule as RegisterPresenter. Example: true with status 1 and
     * XZJ-7077 only toasts, false with status 1 and XZJ-7007 only toasts, status 1 with any other
     * code sends the code, and another status toasts the message; errors show nothing here.
     */
    public void valiMobile(final String mobile, final boolean isFormRegis) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        String jsonData = json.toString();
        LoginService.getInstance().createLoginRestApi(context).valiMobile(jsonData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).compose(new RxHelper<Response<String>>().io_main(context))
                .subscribe(new RxSubscriber<Response<String>>(context, null) {
                    @Override
                    public void _onNext(Response<String> response) {
                        if (response.params.getStatus() == 1) {
                            if (!isFormRegis) {
                                if ("XZJ-7007".equals(response.params.getReturnCode())) {
                                    ToastUtil.showToast(context, response.params.getReturnMsg());
                                } else {
                                    sendValidateCode(mobile);
                                }
                            } else {
                                if ("XZJ-7077".equals(response.params.getReturnCode())) {
                                    ToastUtil.showToast(context, response.params.getReturnMsg());
                                } else {
                                    sendValidateCode(mobile);
                                }
                            }

                        } else {
                            ToastUtil.showToast(context, response.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }


    /**
     * Sends the verification code; a status-1 reply tells the view the code went out, while other
     * statuses and errors produce no view call or toast.
     */
    public void sendValidateCode(String mobile) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        String jsonData = json.toString();
        // The request subscribes on a new thread whatever the call order, and observeOn hands the
        // result to the main thread for the view.
        LoginService.getInstance().createLoginRestApi(context).sendValidateCode(jsonData).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribe(new RxSubscriber<Response<String>>(context, null) {
                    @Override
                    public void _onNext(Response<String> response) {
                        System.out.println("返回的状态值" + response.params.getStatus());
                        if (1 == response.params.getStatus()) {
                            mRootView.sendValidateCodeStatus(true);
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }

    /**
     * 校验验证码
     */
    public void valiMobileCode(String mobile, String captcha) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        json.addProperty("captcha", captcha);
        String jsonData = json.toString();
        LoginService.getInstance().createLoginRestApi(context).valiMobileCode(jsonData)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .subscribe(new RxSubscriber<Response<String>>(context, null) {
                    @Override
                    public void _onNext(Response<String> response) {
                        System.out.println("返回的状态值" + response.params.getStatus());
                        // Only status 1 moves the view on through valCodeSuc; any other status or
                        // an error gives no feedback from this presenter.
                        if (1 == response.params.getStatus()) {

                            mRootView.valCodeSuc();
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }
}
