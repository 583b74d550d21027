/*
 * Hands out one shared OperService whose base URL is fixed by the first getInstance call, and
 * builds the OperApi Retrofit proxy from baseRetrofit(context).
 */
package com.ixdera.xzj.mvp.model.oper;

import android.content.Context;
import android.text.TextUtils;

import com.ixdera.net.base.BaseRetrofitService;

public class OperService extends BaseRetrofitService {

    /**
     * 用于接口调用的域名，可以根据需求修改
     */
    private static final String url = "http://www.api.example";

    private static String BASE_REST_URL = "";

    public static volatile OperService instance;

    /**
     * 全局访问点
     * @return instance
     */
    public static OperService getInstance() {
        if (instance == null) {
            synchronized (OperService.class) {
                if (instance == null) {
                    BASE_REST_URL = url;
                    instance = new OperService();
                }
            }
        }
        return instance;
    }

    public static OperService getInstance(String host) {
        if (instance == null) {
            synchronized (OperService.class) {
                if (instance == null) {
                    // A null or empty host uses the built-in domain. Once an instance exists,
                    // later host arguments are ignored and the first URL stays.
                    if(TextUtils.isEmpty(host)){
                        BASE_REST_URL = url;
                    }else {
                        BASE_REST_URL = host;
                    }
                    instance = new OperService();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        // This override is how the superclass receives the URL chosen when the instance was
        // created.
        return BASE_REST_URL;
    }

    public OperApi createRestApi(Context context) {
        return baseRetrofit(context).create(OperApi.class);
    }

}
