/*
 * Passes each request through unchanged. When the response has Set-Cookie headers, it saves each
 * value under "cookie1" in SPUtil and the whole set under "cookie".
 */
package com.ixdera.net.cookie;

import com.ixdera.utils.SPUtil;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;

public class SaveCookiesInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        okhttp3.Request originalRequest = chain.request();
        okhttp3.Response originalResponse = chain.proceed(originalRequest);
        // Responses without Set-Cookie leave earlier saved cookies untouched.
        if (!originalResponse.headers("Set-Cookie").isEmpty() ){
            HashSet<String> cookies = new HashSet<>();
            Headers headers = originalResponse.headers();
            Map<String, List<String>> map = headers.toMultimap();
            for (String key : map.keySet()) {
                // Logs every header but masks Set-Cookie values as ***.
                System.out.println("key= " + key + " and value= " + (key.equalsIgnoreCase("Set-Cookie") ? "***" : map.get(key)));
                if (key.equalsIgnoreCase("Set-Cookie")) {
                    for (String header : originalResponse.headers("Set-Cookie")) {
                        // Overwritten on each pass, so "cookie1" ends up holding the last
                        // Set-Cookie value.
                        SPUtil.getInstance().putString("cookie1",header);
                        cookies.add(header); //添加至cookie
                    }
                }
            }
            // Replaces the stored set rather than merging, and the HashSet drops duplicate header
            // values.
            SPUtil.getInstance().putSet("cookie",cookies); //保存cookie集合
        }
        return originalResponse;
    }
}
