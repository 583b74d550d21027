/*
 * Lazily builds one shared InOutWareService and hands out InOutWareApi proxies from it; the base
 * URL is fixed when the instance is first created and is read back through getBaseUrl.
 */
package com.ixdera.xzj.mvp.model.order.other;

import android.content.Context;
import android.text.TextUtils;

import com.ixdera.net.base.BaseRetrofitService;

public class InOutWareService extends BaseRetrofitService {
     private static final String url = "http://api.example";

    /**
     * Volatile so that a thread passing the unlocked null check sees a fully constructed instance.
     */
    public static volatile InOutWareService instance;

    private static String BASE_REST_URL = "";

    public static InOutWareService getInstance() {

        if (instance == null) {

            synchronized (InOutWareService.class) {

                if (instance == null) {
                    BASE_REST_URL = url;

                    instance = new InOutWareService();
                }
            }

        }
        return instance;
    }

    public static InOutWareService getInstance(String entUrl) {

        if (instance == null) {

            synchronized (InOutWareService.class) {

                if (instance == null) {
                    // A null or empty entUrl falls back to the default URL. Once the instance
                    // exists this block is skipped, so an entUrl passed on any later call is
                    // ignored.
                    if (TextUtils.isEmpty(entUrl)) {
                        BASE_REST_URL = url;
                    } else
                        BASE_REST_URL = entUrl;

                    instance = new InOutWareService();
                }
            }

        }
        return instance;

    }

    @Override
    protected String getBaseUrl() {

        return BASE_REST_URL;
    }

    public InOutWareApi createRestApi(Context context) {
        return baseRetrofit(context).create(InOutWareApi.class);
    }
}
