/*
 * Builds Retrofit instances whose base URL comes from the subclass, or from the server property
 * when that is set and non-empty. The app shares two OkHttpClients, created lazily under a lock: a
 * plain one and one that also runs SaveCookiesInterceptor. baseRetrofit and refreshRetrofit use
 * the plain client, while loginRetrofit and baseRetrofitCookieJar use the cookie-saving one. Each
 * call builds a fresh Retrofit with Gson conversion and RxJava call adapters on top of the shared
 * client.
 */
package com.ixdera.net.base;

import android.content.Context;

import com.ixdera.net.cookie.SaveCookiesInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 各服务的 Retrofit 构建。系统属性 xzj.server（如 http://127.0.0.1:8080/）设置时，所有服务都指向该地址。
 */
public abstract class BaseRetrofitService {
    /** The setting that points every service at one server; unset, each service keeps its own host. */
    public static final String SERVER_PROPERTY = "xzj.server";

    protected abstract String getBaseUrl();

    private String baseUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        String url = server == null || server.isEmpty() ? getBaseUrl() : server;
        return url.endsWith("/") ? url : url + "/";
    }

    private Retrofit build(OkHttpClient client) {
        return new Retrofit.Builder().baseUrl(baseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Both clients stay null until first requested, and they are only touched inside the
     * synchronized client() method.
     */
    private static OkHttpClient plain, savingCookies;

    /** One client of each kind for the app: every OkHttpClient keeps its own threads and connections. */
    private static synchronized OkHttpClient client(Context context, boolean saveCookies) {
        // Only the first call for each kind builds a client; later calls reuse it, even with
        // another context. The caching interceptor gets the application context, not the caller's,
        // so a kept client is not tied to one screen.
        if (saveCookies ? savingCookies == null : plain == null) {
            CachingControlInterceptor caching = new CachingControlInterceptor(context.getApplicationContext());
            // the token is added last, as the request leaves for the network
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(caching.REWRITE_RESPONSE_INTERCEPTOR)
                    .addNetworkInterceptor(caching.REWRITE_RESPONSE_INTERCEPTOR_OFFLINE);
            if (saveCookies) {
                savingCookies = builder.addInterceptor(new SaveCookiesInterceptor()).build();
            } else {
                plain = builder.build();
            }
        }
        return saveCookies ? savingCookies : plain;
    }

    public Retrofit baseRetrofit(Context context) {
        return build(client(context, false));
    }

    public Retrofit loginRetrofit(Context context) {
        return build(client(context, true));
    }

    public Retrofit baseRetrofitCookieJar(Context context) {
        return build(client(context, true));
    }

    public Retrofit refreshRetrofit(Context context) {
        return build(client(context, false));
    }
}
