/*
 * Thin wrappers over android.util.Log. Each passes the message through String.valueOf, so a null
 * message is logged as "null" instead of failing.
 */
package com.ixdera.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {
    /**
     * Fixed tag used only by zqk.
     */
    private static final String TAG = "xzj";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void ee(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void zqk(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
