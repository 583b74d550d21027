package com.ixdera.xzj.net.base;

import android.content.Context;

import com.google.gson.JsonObject;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.datamanager.gloabal.MyContacts;
import com.ixdera.net.base.Response;
import com.ixdera.utils.LogUtil;
import com.ixdera.utils.SPUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.model.login.LoginService;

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
    public static void relogin(Context context, OnLoginSuccess onLoginSuccess) {
        String userCode = SPUtil.getInstance().getString("login_account", "");
        String userPwd = SPUtil.getInstance().getString("login_pwd", "");
        JsonObject loginParam = new JsonObject();
        loginParam.addProperty("mobile", userCode);
        loginParam.addProperty("password", userPwd);
        String jsonData = loginParam.toString();
        LoginService.getInstance().createRestApi(context).pwdLogin(jsonData).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<PlaUserVo>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Response<PlaUserVo> enterpriseResponse) {
                        if (enterpriseResponse.params.getStatus() == 1) {
                            GlobalConstant.plaUserVo = enterpriseResponse.data;
                            SPUtil.getInstance().putString(MyContacts.token, enterpriseResponse.data.getToken());
                            LogUtil.d("relogin", "重新登录" + MyContacts.token);
                            if (onLoginSuccess != null) {
                                onLoginSuccess.isSuccess();
                            }
                        }

                    }

                });

    }


    public static void reloginOfSplash(BaseActivity activity, OnLoginSuccess onLoginSuccess) {

    }
    public static boolean setUser() {

        return false;
    }
}
