/*
 * Detects one particular device brand and model by reading Android system properties.
 */
package com.ixdera.xzj.print;

import android.os.SystemProperties;

import com.ixdera.utils.LogUtil;
import com.ixdera.xzj.base.BaseActivity;

public class SunmiUtil {

    private BaseActivity baseActivity;

    public SunmiUtil(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }



    /**
     * Returns true only when brand and model both match exactly and case-sensitively; any
     * exception is logged and produces false.
     */
    public static boolean checkSunmi() {
        try {
            String brand = SystemProperties.get("ro.product.brand");
            String model = SystemProperties.get("ro.product.model");

            if (brand.equals("SUNMI") && model.equals("V1")) {
                return true;
            }
        } catch (Exception e) {
            LogUtil.d("dddddd", e.getMessage());
        }
        return false;
    }


}
