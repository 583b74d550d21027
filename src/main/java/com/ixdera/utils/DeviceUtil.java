/*
 * Returns the device's ANDROID_ID, read from secure settings through the context's content
 * resolver, as the device identifier.
 */
package com.ixdera.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceUtil {

    /**
     * 设备标识，取 ANDROID_ID（不需要权限，恢复出厂设置后会变）
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
