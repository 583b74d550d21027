/*
 * Maps any Throwable to an ApiException through an instanceof chain where the first match wins,
 * and always keeps the original as the cause. HttpException gets HTTP_ERROR with a message chosen
 * by status. ServerException keeps its own code and message. Parse failures get PARSE_ERROR and
 * ConnectException gets NETWORD_ERROR. HttpRetryException, as thrown by CachingControlInterceptor
 * on 408, gets HTTP_STATE_408. Socket errors get SOCKETTIMEOUT, and anything else gets UNKNOWN.
 */
package com.ixdera.net.error;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.ixdera.utils.LogUtil;

import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 将各种异常转换为ApiException
 */
public class ExceptionEngine {

    /**
     * 未授权的请求
     */
    private static final int UNAUTHORIZED = 401;
    /**
     * 禁止的
     */
    private static final int FORBIDDEN = 403;
    /**
     * 未找到的
     */
    private static final int NOT_FOUND = 404;
    /**
     * 请求超时
     */
    private static final int REQUEST_TIMEOUT = 408;
    /**
     * 服务器出现错误
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 错误网关
     */
    private static final int BAD_GATEWAY = 502;
    /**
     * 服务不可用
     */
    private static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 网关超时
     */
    private static final int GATEWAY_TIMEOUT = 504;
    /**
     * 重新登录时
     */
    private static final int RELOGIN = 1005;
    /**
     * 重定向
     */
    private static final int REDIRECT = 302;

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new ApiException(e, ERROR.HTTP_ERROR);
            LogUtil.d("zhwl",httpException.code()+",1");
            switch (httpException.code()) {
                // Falls straight to break, so a 408 leaves message null.
                case REQUEST_TIMEOUT:
                    break;
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                case GATEWAY_TIMEOUT:
                // default shares the listed labels, so every status except 408, 1005 and 302 gets
                // "网络错误".
                default:
                    ex.message = "网络错误";  //均视为网络错误
                    break;

                // RELOGIN is compared with the HTTP status code, so only a response status of 1005
                // gives "请重新登录".
                case RELOGIN:
                    ex.message = "请重新登录";  //重新登录
                    break;
                case REDIRECT:
                    ex.message = "重定向";  //重定向
                    break;

            }
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // The server's own code is kept, so it can overlap the ERROR values.
            ex = new ApiException(resultException, resultException.code);
            LogUtil.d("zhwl",resultException.code+",2");
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";            //均视为解析错误
            return ex;
        } else if (e instanceof ConnectException) {
            // This test comes before the SocketException branch because ConnectException extends
            // SocketException; reversed, connect failures would get SOCKETTIMEOUT.
            ex = new ApiException(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";  //均视为网络错误
            return ex;
        } else if (e instanceof HttpRetryException) {
            // Message stays null; only the code marks this case.
            ex = new ApiException(e, ERROR.HTTP_STATE_408);
            return ex;
        } else if (e instanceof SocketTimeoutException | e instanceof SocketException) {
            // SocketTimeoutException extends InterruptedIOException, not SocketException, so both
            // tests are needed; either yields code 1005.
            ex = new ApiException(e, ERROR.SOCKETTIMEOUT);
            ex.message = "连接超时";
            return ex;
        } else {
            // Also reached for null input, since instanceof is false for null, which gives UNKNOWN
            // with a null cause.
            ex = new ApiException(e, ERROR.UNKNOWN);
            ex.message = "未知错误";          //未知错误
            return ex;
        }
    }
}
