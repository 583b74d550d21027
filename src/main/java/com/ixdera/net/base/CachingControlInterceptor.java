/*
 * Supplies two OkHttp interceptors as per-instance fields that share no state with each other.
 * REWRITE_RESPONSE_INTERCEPTOR strips any token query parameter, forwards the request, turns a 408
 * into an HttpRetryException, and rewrites the response Cache-Control into "public, max-age=N". N
 * is the Cache-Control value the caller put on the request. REWRITE_RESPONSE_INTERCEPTOR_OFFLINE
 * instead replaces the token parameter with the stored one. When the request carries a
 * Cache-Control value and the network is down, it asks OkHttp to answer from cache only.
 */
package com.ixdera.net.base;

import android.content.Context;

import com.ixdera.utils.AppContextUtils;
import com.ixdera.utils.LogUtil;
import com.ixdera.utils.NetworkUtils;
import com.ixdera.utils.SPUtil;

import java.io.IOException;
import java.net.HttpRetryException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * 主要用于配置okhttpclient的拦截器
 */
class CachingControlInterceptor {
    Context activity;

    /**
     * The interceptor fields are built per instance, so each CachingControlInterceptor yields its
     * own pair.
     */
    public CachingControlInterceptor(Context activity) {
        this.activity = activity;
    }

    private static final int TIMEOUT_CONNECT = 0;
    private static final int TIMEOUT_DISCONNECT = 60;
    private static final String TAG = "CacheInterceptor";

    //重写请求和响应的拦截器
    public final Interceptor REWRITE_RESPONSE_INTERCEPTOR = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            // Only whether a token exists is logged; the value is never attached to this request.
            String token = SPUtil.getInstance().getString("token", "");
            LogUtil.d("zhwl", "1token," + (token != null && token.length() > 0));
            Request originainRequest = chain.request();
            HttpUrl originainHttpUrl = originainRequest.url();

            //去掉url中的token参数
            HttpUrl httpUrlWithParam = originainHttpUrl.newBuilder()
                    .removeAllQueryParameters("token")
                    .build();
            // newBuilder keeps the original method, headers and body; only the URL changes.
            Request.Builder requestBuilder = originainRequest.newBuilder()
                    .url(httpUrlWithParam);
            Request request = requestBuilder.build();

            // Read from the original request before proceeding. The whole value is pasted after
            // "max-age=", so callers set a bare seconds count: "120" gives "public, max-age=120".
            String cacheControl = chain.request().header("Cache-Control");
            //获取响应
            okhttp3.Response originalResponse = chain.proceed(request);

            System.out.println(originalResponse.code());
            // The body is closed before throwing so the connection is released. ExceptionEngine
            // maps the HttpRetryException to ERROR.HTTP_STATE_408, with no message.
            if (originalResponse.code() == 408) {
                originalResponse.close();
                throw new HttpRetryException("重试", 408);
            }

            String responseHeader = originalResponse.header("Cache-Control");
            LogUtil.e(TAG,"响应的CacheControl"+responseHeader);
            LogUtil.e(TAG,"本地配置的CacheControl"+cacheControl);
            // A missing header or any of these directives means the server did not allow reuse, so
            // the caller's max-age replaces it.
            if (responseHeader == null || responseHeader.contains("no-store") ||
                    responseHeader.contains("no-cache") || responseHeader.contains("must-revalidate") ||
                    responseHeader.contains("max-age=0")) {

                // With no caller value this falls to "public, max-age=0", so the stored response
                // is stale at once.
                if (cacheControl == null || "".equals(cacheControl)) {
                    // 设置有效期
                    cacheControl = "0";
                }
                    originalResponse = originalResponse
                            .newBuilder()
                            .removeHeader("Pragma")
                            .removeHeader("Cache-Control")
                            .header("Cache-Control", "public, max-age=" + cacheControl)
                            .build();

            } else {
                // Here the server header already allows caching, but it is still overwritten with
                // the caller's max-age when the caller set one.
                if (cacheControl != null && !"".equals(cacheControl)) {
                    originalResponse = originalResponse
                            .newBuilder()
                            .header("Cache-Control", "public, max-age=" + cacheControl)
                            .build();
                }
            }
            return originalResponse;
        }
    };

    //设置缓存
    public final Interceptor REWRITE_RESPONSE_INTERCEPTOR_OFFLINE = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {

            // Default is "", and it is still added below, so with no stored token the URL ends in
            // "token=".
            String token = SPUtil.getInstance().getString("token", "");
            Request originainRequest = chain.request();

            LogUtil.d(TAG, "token2" + (token != null && token.length() > 0));
            HttpUrl originainHttpUrl = originainRequest.url();

            //往url中加入token参数
            HttpUrl httpUrlWithParam = originainHttpUrl.newBuilder()
                    .removeAllQueryParameters("token")
                    .addQueryParameter("token", token)
                    .build();
            Request.Builder requestBuilder = originainRequest.newBuilder()
                    .url(httpUrlWithParam);

            Request request = requestBuilder.build();

            // Only a non-empty request Cache-Control opts the call into the offline fallback.
            String cacheControl = chain.request().header("Cache-Control");
            if (cacheControl != null && !"".equals(cacheControl)) {
                if (!NetworkUtils.isAvailable(AppContextUtils.getContext())) {
                    // 无网络时，设置超时为1分钟
                    int maxStale = 60 ;
                    // only-if-cached stops OkHttp from using the network, so it serves the cache
                    // or answers 504. max-stale=60 accepts entries up to 60 seconds past expiry.
                    request = request.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                            .build();
                }
            }
            return chain.proceed(request);
        }
    };

}
