/*
 * Converts dp to pixels by multiplying by the display density and rounding to the nearest int.
 */
package com.ixdera.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class AndroidUtil {

    /**
     * dp 转 px，四舍五入（负数也可以）
     */
    public static int dip2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2.75, 3 dp gives 8.25, which rounds to 8.
        return Math.round(dp * density);
    }
}
