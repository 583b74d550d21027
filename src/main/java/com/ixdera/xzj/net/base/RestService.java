/*
 * A lazily created singleton. It supplies the base URL to its Retrofit parent and builds RestApi
 * proxies from the parent's four Retrofit setups: plain, login, cookie jar and refresh. Whichever
 * getInstance call runs first fixes the base URL. Later calls, with or without a URL, return the
 * same instance unchanged.
 */
package com.ixdera.xzj.net.base;

import android.content.Context;
import android.text.TextUtils;

import com.ixdera.net.base.BaseRetrofitService;

public class RestService extends BaseRetrofitService {
    public static final String PARAM_MODIFYDATETIME = "";

    /**
     * volatile lets double-checked locking publish a fully built instance to other threads.
     */
    public static volatile RestService instance;
    private static final String url = "http://xzj.example/";

    private static String BASE_REST_URL = "";


    public static final String PARAM_TOKEN = "";
    public static final int PARAM_PAGE = 1;
    public static final int PARAM_ROWS = 100;

    public static RestService getInstance() {
        if (RestService.instance == null) {
            synchronized (RestService.class) {
                if (RestService.instance == null) {
                    // The URL is set before the constructor runs, so getBaseUrl already returns it
                    // during construction.
                    BASE_REST_URL = url;
                    RestService.instance = new RestService();
                }
            }
        }
        return RestService.instance;
    }

    public static RestService getInstance(String baseUrl) {
        if (RestService.instance == null) {
            synchronized (RestService.class) {
                if (RestService.instance == null) {
                    // A null or empty baseUrl falls back to the default url.
                    if (TextUtils.isEmpty(baseUrl)) {
                        BASE_REST_URL = url;
                    } else {
                        BASE_REST_URL = baseUrl;
                    }
                    RestService.instance = new RestService();
                }
            }
        }
        return RestService.instance;
    }

    @Override
    protected String getBaseUrl() {
        return BASE_REST_URL;
    }

    public RestApi createRestApi(Context context) {
        return baseRetrofit(context).create(RestApi.class);
    }

    public RestApi createLoginRestApi(Context context) {
        return loginRetrofit(context).create(RestApi.class);
    }

    public RestApi createNoCookieJarApi(Context context) {
        return baseRetrofitCookieJar(context).create(RestApi.class);

    }

    public RestApi createRefreshRestApi(Context context) {
        return refreshRetrofit(context).create(RestApi.class);

    }
}
