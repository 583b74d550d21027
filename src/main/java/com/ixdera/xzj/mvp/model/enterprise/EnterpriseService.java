/*
 * Lazily creates one shared Retrofit service for the enterprise host and builds EnterpriseApi
 * implementations from it through the base class's baseRetrofit.
 */
package com.ixdera.xzj.mvp.model.enterprise;

import android.content.Context;

import com.ixdera.net.base.BaseRetrofitService;

public class EnterpriseService extends BaseRetrofitService{

    private static final String url = "https://ent.cloudservice.example";
    private static String BASE_REST_URL = "";
    public static volatile EnterpriseService instance;

    public static EnterpriseService getInstance() {
        // Double-checked locking makes the volatile field publish a fully built instance, and
        // BASE_REST_URL is set before the constructor runs.
        if (instance == null) {
            synchronized (EnterpriseService.class) {
                if (instance == null) {
                    BASE_REST_URL = url;
                    instance = new EnterpriseService();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        return BASE_REST_URL;
    }

    public EnterpriseApi createRESTApi(Context context) {
        return baseRetrofit(context).create(EnterpriseApi.class);
    }

}
