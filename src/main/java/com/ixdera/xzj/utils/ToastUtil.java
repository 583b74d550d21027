/*
 * Shows a short toast through the application context, and does nothing when the context is null
 * or the message is null or empty.
 */
package com.ixdera.xzj.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        if (context == null || msg == null || msg.isEmpty()) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
