/*
 * Computes the bottom navigation bar height as the display's real height minus the height reported
 * by its usable metrics, and returns 0 when the window service is missing.
 */
package com.ixdera.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕工具
 */
public class ScreenUtils {

    /**
     * 底部虚拟按键栏的高度(px)，没有虚拟按键时为0
     */
    public static int getBottomStatusHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Display display = wm.getDefaultDisplay();
        // 整个屏幕的高度减去应用可用的高度
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        // A real height of 1920 with 1794 usable gives 126; the max keeps the result from going
        // below zero.
        return Math.max(real.heightPixels - usable.heightPixels, 0);
    }
}
