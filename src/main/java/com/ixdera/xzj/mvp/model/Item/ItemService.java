/*
 * Lazily builds one shared service whose Retrofit base URL is the constant fixed during first
 * creation, and hands out ItemApi proxies built from it.
 */
package com.ixdera.xzj.mvp.model.Item;

import android.content.Context;

import com.ixdera.net.base.BaseRetrofitService;

public class ItemService extends BaseRetrofitService {

    private static final String url = "http://ent.example";
    public static volatile ItemService instance;
    private static String BASE_REST_URL = "";

    public static ItemService getInstance() {
        // Double-checked locking: the volatile field lets later callers skip the lock.
        // BASE_REST_URL is assigned before construction so that getBaseUrl sees it.
        if (instance == null) {
            synchronized (ItemService.class) {
                if (instance == null) {
                    BASE_REST_URL = url;
                    instance = new ItemService();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getBaseUrl() {
        return BASE_REST_URL;
    }

    public ItemApi createRESTApi(Context context) {
        return baseRetrofit(context).create(ItemApi.class);
    }
}
