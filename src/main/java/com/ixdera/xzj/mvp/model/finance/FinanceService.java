/*
 * Hands out one shared FinanceService and builds the FinanceApi Retrofit proxy from it. The first
 * call to either getInstance form sets the static base URL and creates the instance. getBaseUrl
 * then returns that URL to the superclass, and createRestApi turns baseRetrofit(context) into the
 * API proxy.
 */
package com.ixdera.xzj.mvp.model.finance;

import android.content.Context;
import android.text.TextUtils;

import com.ixdera.net.base.BaseRetrofitService;

/**
 * Finance服务
 */

public class FinanceService extends BaseRetrofitService {

    /**
     * 用于接口调用的域名，可以根据需求修改
     */
    private static final String url = "http://ent.api.example";

    /**
     * Written only inside the locked creation branch, so it keeps whatever the first accessor
     * chose.
     */
    private static String BASE_REST_URL = "";

    public static volatile FinanceService instance;

    /**
     * 全局访问点
     * @return instance
     */
    public static FinanceService getInstance() {
        if (instance == null) {
            synchronized (FinanceService.class) {
                if (instance == null) {
                    BASE_REST_URL = url;
                    instance = new FinanceService();
                }
            }
        }
        return instance;
    }

    public static FinanceService getInstance(String host) {
        if (instance == null) {
            synchronized (FinanceService.class) {
                if (instance == null) {
                    // A null or empty host falls back to the built-in domain. A host passed after
                    // the instance exists is ignored.
                    if(TextUtils.isEmpty(host)){
                        BASE_REST_URL = url;
                    }else {
                        BASE_REST_URL = host;
                    }
                    instance = new FinanceService();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        return BASE_REST_URL;
    }

    public FinanceApi createRestApi(Context context) {
        return baseRetrofit(context).create(FinanceApi.class);
    }
}
