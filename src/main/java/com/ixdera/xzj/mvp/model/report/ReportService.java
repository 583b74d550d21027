/*
 * Process-wide singleton that picks the base URL for report calls and builds ReportApi proxies
 * from it. getBaseUrl hands the chosen URL to the inherited Retrofit setup. Whichever getInstance
 * overload runs first fixes the URL for every later caller.
 */
package com.ixdera.xzj.mvp.model.report;

import android.content.Context;
import android.text.TextUtils;

import com.ixdera.net.base.BaseRetrofitService;

public class ReportService extends BaseRetrofitService {
    /**
     * Double-checked locking needs volatile so that other threads never see a half-built instance.
     */
    public static volatile ReportService instance;
    private static final String url = "http://report.service.example";
    private static String BASE_REST_URL = "";

    public static ReportService getInstance() {
        if (instance == null) {
            synchronized (ReportService.class) {
                if (instance == null) {
                    // The URL is assigned before the constructor runs, so getBaseUrl already
                    // returns it while the instance is being created.
                    BASE_REST_URL = url;
                    instance = new ReportService();
                }
            }
        }
        return instance;
    }

    /**
     * A custom URL only counts on the first call; once the instance exists, the argument is
     * ignored and the existing URL stays. An empty or null string falls back to the default.
     */
    public static ReportService getInstance(String custom_url) {
        if (instance == null) {
            synchronized (ReportService.class) {
                if (instance == null) {
                    if (TextUtils.isEmpty(custom_url)) {
                        BASE_REST_URL = url;
                    } else {
                        BASE_REST_URL = custom_url;
                    }
                    instance = new ReportService();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        return BASE_REST_URL;
    }

    /**
     * Builds a new proxy on each call, from the retrofit that the base class returns for this
     * context.
     */
    public ReportApi createRestApi(Context context) {
        return baseRetrofit(context).create(ReportApi.class);
    }
}
