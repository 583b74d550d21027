/*
 * Resets the password for a mobile number and, once the server confirms it, logs the user out and
 * restarts the app at the login screen. updatePwd posts the mobile and password as JSON,
 * subscribes on a new thread and reacts only to status 1.
 */
package com.ixdera.xzj.mvp.presenter.login;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixdera.net.base.Response;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.mvp.activity.login.LoginActivity;
import com.ixdera.xzj.mvp.contract.login.ResetPwdContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.login.LoginService;
import com.ixdera.xzj.net.RxHelper;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.utils.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPwdPresenter extends BasePresenter<ResetPwdContract.Model, ResetPwdContract.View> {

    /**
     * Activity used to build the REST client, show toasts and reach the AppManager that closes the
     * activity stack.
     */
    private BaseActivity context;

    public ResetPwdPresenter(BaseActivity context, ResetPwdContract.View rootView) {
        super(rootView);
        this.context = context;
    }

    /**
     * 修改密码
     */
    public void updatePwd(String moblie, String pwd) {
            JsonObject json = new JsonObject();
            json.addProperty("mobile", moblie);
            json.addProperty("password", pwd);
            String jsonData = json.toString();
            LoginService.getInstance().createLoginRestApi(context).updatePwd(jsonData)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .compose(new RxHelper<Response<String>>().io_main(context))
                    .subscribe(new RxSubscriber<Response<String>>(context, null) {
                        @Override
                        public void _onNext(Response<String> response) {
                            // Only status 1 triggers the logout; other statuses and errors leave
                            // the screen as it is, with no message.
                            if (1 == response.params.getStatus()) {
                                ToastUtil.showToast(context, response.params.getReturnMsg());

                                //修改密码成功后，需要跳转到登陆页面重新进行登陆
                                LoginManager.getInstance().clearUser();
                                //杀死全部的activity
                                AppManager.getAppManager(context).killAll();
                                // The login screen starts only after the stored user is cleared
                                // and the other activities are closed, so it opens with no saved
                                // user.
                                Intent intent = new Intent(context, LoginActivity.class);
                                mRootView.launchActivity(intent);
                                mRootView.killMyself();
                            }
                        }

                        @Override
                        public void _onError(String msg) {

                        }
                    });

    }

}
