/*
 * Supplies LoginApi proxies from one of two LoginService singletons that share a static base URL.
 * getInstance() uses the built-in domain and getInstance(host) uses a caller-given one. Each
 * accessor drops the other's instance, so switching between them rebuilds the service and rewrites
 * the base URL. createRestApi and createLoginRestApi differ only in building from baseRetrofit or
 * from loginRetrofit.
 */
package com.ixdera.xzj.mvp.model.login;

import android.content.Context;
import android.text.TextUtils;

import com.ixdera.net.base.BaseRetrofitService;

/**
 * 登录服务
 */
public class LoginService extends BaseRetrofitService {
    /**
     * 用于接口调用的域名，可以根据需求修改
     */
    private static final String url = "http://idaccess.api.example";

    private static String BASE_REST_URL = "";

    public static volatile LoginService instance;
    public static volatile LoginService instance1;

    /**
     * 全局访问点
     *
     * @return instance
     */
    public static LoginService getInstance() {
        if (instance == null) {
            synchronized (LoginService.class) {
                if (instance == null) {
                    BASE_REST_URL = url;
                    instance = new LoginService();
                }
            }
        }
        // Clearing instance1 makes the next getInstance(host) create a new service and apply its
        // host again.
        instance1 = null;
        return instance;
    }

    /**
     * 有参单例模式
     *
     * @param host 地址host
     * @return LoginService instance
     */
    public static LoginService getInstance(String host) {
        if (instance1 == null) {
            synchronized (LoginService.class) {
                if (instance1 == null) {
                    if (TextUtils.isEmpty(host)) {
                        BASE_REST_URL = url;
                    } else {
                        BASE_REST_URL = host;
                    }
                    instance1 = new LoginService();
                }
            }
        }
        instance = null;
        return instance1;
    }

    @Override
    protected String getBaseUrl() {
        // The field is static, so any instance, including one handed out earlier, returns the URL
        // set by the latest creation.
        return BASE_REST_URL;
    }

    public LoginApi createRestApi(Context context) {
        return baseRetrofit(context).create(LoginApi.class);
    }

    public LoginApi createLoginRestApi(Context context) {
        return loginRetrofit(context).create(LoginApi.class);
    }
}
