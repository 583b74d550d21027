/*
 * Resolves a color resource id to an int color with ContextCompat, using the context from
 * AppContextUtils.getContext().
 */
package com.ixdera.xzj.utils;

import android.support.v4.content.ContextCompat;

import com.ixdera.utils.AppContextUtils;

/**
 * 不持有 Context 的地方取资源，用全局 Context
 */
public class UiUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppContextUtils.getContext(), colorRes);
    }
}
