/*
 * Backs registration with four server calls, each posting a small JSON body built from the mobile
 * number. valiMobile checks the number and chains into sendValidateCode unless the return code
 * that matches the current flow comes back; valiMobileCode checks the captcha the user typed;
 * register creates the account. Results are handled on the main thread and reach the view only on
 * status 1, through sendValidateCodeStatus, valiCode and registerSuccess, and register stores the
 * new user and token before telling the view.
 */
package com.ixdera.xzj.mvp.presenter.login;

import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.login.RegisterContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.login.LoginService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册用户
 */
public class RegisterPresenter extends BasePresenter<RegisterContract.Model, RegisterContract.View> {

    public RegisterPresenter(BaseActivity context, RegisterContract.View view) {
        super(view);
        // Stores the activity in the context field inherited from BasePresenter; every request
        // below builds its REST client and shows toasts with it.
        this.context = context;
    }

    /**
     * isFormRegis picks which return code stops the flow. Example: false with status 1 and
     * XZJ-7007 only toasts, true with status 1 and XZJ-7077 only toasts, status 1 with any other
     * code sends the verification code, and a status other than 1 toasts the server message.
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
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    
    /**
     * Requests a verification code for the mobile; unlike LoginPresenter's version, success shows
     * no toast and only reports true to the view.
     */
    public void sendValidateCode(String mobile) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", mobile);
        String jsonData = json.toString();
        // subscribeOn still places the request on a new thread even though it follows observeOn,
        // and observeOn delivers the result on the main thread for the view call.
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
     * Posts the mobile together with the captcha the user entered; status 1 calls valiCode(true),
     * and any other status makes no view call.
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
                        if (1 == response.params.getStatus()) {
                            mRootView.valiCode(true);
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }

    /**
     * Posts the mobile and password to regist; on status 1 the returned user is stored with these
     * same credentials before registerSuccess, so LoginManager already holds the user when the
     * view is told.
     */
    public void register(final String moblie, final String pwd) {
        JsonObject json = new JsonObject();
        json.addProperty("mobile", moblie);
        json.addProperty("password", pwd);
        String jsonData = json.toString();
        LoginService.getInstance().createLoginRestApi(context).regist(jsonData)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread())
                .compose(new RxHelper<Response<PlaUserVo>>().io_main(context))
                .subscribe(new RxSubscriber<Response<PlaUserVo>>(context, null) {
                    @Override
                    public void _onNext(Response<PlaUserVo> response) {
                        if (1 == response.params.getStatus()) {
                            //先保存用户信息再经历流程
                            LoginManager.getInstance().saveUserAndToken(response.data, moblie, pwd);
                            mRootView.registerSuccess();
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }
}
