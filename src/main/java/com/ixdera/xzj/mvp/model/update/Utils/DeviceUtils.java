/*
 * Reads the installed app's versionCode from PackageManager for update checks, returning 0 when
 * the package info cannot be found.
 */
package com.ixdera.xzj.mvp.model.update.Utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 版本检查用的设备、应用信息
 */
public class DeviceUtils {

    /**
     * 当前安装的版本号(versionCode)，取不到时为0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
