/*
 * Stand-in for the XRefreshView library's log switch, which no registry here serves: turns the
 * refresh view's debug log on or off.
 */
package com.andview.refreshview.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "XRefreshView";
    private static boolean enabled = true;

    public static void enableLog(boolean enable) {
        enabled = enable;
    }

    public static void d(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }
}
