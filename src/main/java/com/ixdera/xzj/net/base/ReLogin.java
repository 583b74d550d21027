/*
 * Recovers an expired session by logging in again with the account and password kept in shared
 * preferences. On success, it stores the returned user globally, saves its token, and then runs
 * the caller's callback, which repeats the failed request. On failure, it closes the loading
 * dialog, toasts the message and passes it to the waiting subscriber's _onError. The login call
 * runs on a new thread, and its result arrives on the main thread.
 */
package com.ixdera.xzj.net.base;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.datamanager.gloabal.MyContacts;
import com.ixdera.net.base.Response;
import com.ixdera.net.error.ExceptionEngine;
import com.ixdera.utils.LogUtil;
import com.ixdera.utils.SPUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.model.login.LoginService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.ui.dialog.LoadingDialog;
import com.ixdera.xzj.utils.ToastUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReLogin {
    public Context context;
    public ReLogin(Context context){
         this.context=context;
    }

    public interface OnLoginSuccess{
       void isSuccess();
    }
    /**
     * Logs in again with the stored account. On success the token is saved and onLoginSuccess
     * repeats the request; on failure the message is shown and handed to caller's _onError.
     */
    public static void relogin(Context context, OnLoginSuccess onLoginSuccess, RxSubscriber<?> caller) {
        // If the credentials are missing, empty strings are sent. Whatever message the server
        // returns then reaches failed.
        String userCode = SPUtil.getInstance().getString("login_account", "");
        String userPwd = SPUtil.getInstance().getString("login_pwd", "");
        JsonObject loginParam = new JsonObject();
        loginParam.addProperty("mobile", userCode);
        loginParam.addProperty("password", userPwd);
        String jsonData = loginParam.toString();
        // This uses a plain Subscriber instead of RxSubscriber, so a failed re-login cannot start
        // another re-login.
        LoginService.getInstance().createRestApi(context).pwdLogin(jsonData).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<PlaUserVo>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        failed(context, caller, ExceptionEngine.handleException(e).message);
                    }

                    @Override
                    public void onNext(Response<PlaUserVo> enterpriseResponse) {
                        if (enterpriseResponse.params.getStatus() == 1) {
                            GlobalConstant.plaUserVo = enterpriseResponse.data;
                            // The token is saved before the callback runs, so it is already stored
                            // when the request repeats.
                            SPUtil.getInstance().putString(MyContacts.token, enterpriseResponse.data.getToken());
                            LogUtil.d("relogin", "重新登录" + MyContacts.token);
                            // With a null callback, the token is refreshed but nothing is
                            // repeated.
                            if (onLoginSuccess != null) {
                                onLoginSuccess.isSuccess();
                            }
                        } else {
                            // Any status other than 1 counts as a failed login.
                            failed(context, caller, enterpriseResponse.params.getReturnMsg());
                        }

                    }

                });

    }


    /** Ends the loading dialog, shows msg and hands it to the failed request's _onError. */
    private static void failed(Context context, RxSubscriber<?> caller, String msg) {
        LoadingDialog.dismiss();
        ToastUtil.showToast(context, msg);
        // caller is null when the original subscriber had no callback, because that subscriber has
        // already reported its own error.
        if (caller != null) {
            caller._onError(msg);
        }
    }

    public static void reloginOfSplash(BaseActivity activity, OnLoginSuccess onLoginSuccess) {

    }
    public static boolean setUser() {

        return false;
    }
}
