/*
 * Numeric codes 1000–1005 that ExceptionEngine assigns. SOCKETTIMEOUT (1005) equals
 * ExceptionEngine's private RELOGIN value.
 */
package com.ixdera.net.error;

public class ERROR {

    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络错误
     */
    public static final int NETWORD_ERROR = 1002;
    /**
     * 协议出错
     */
    public static final int HTTP_ERROR = 1003;

    public static final int HTTP_STATE_408 = 1004;

    public static final int SOCKETTIMEOUT = 1005;
}
