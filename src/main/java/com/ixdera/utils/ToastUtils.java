/*
 * Shows messages through one shared Toast that is created on the first call and reused afterwards,
 * so later calls only change its text.
 */
package com.ixdera.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static boolean isShow = true;
    private static boolean isShow2 = true;
    private static Toast toast;
    /**
     * isShow and isShow2 pick the text: both set gives msg1===msg, only isShow gives msg1, only
     * isShow2 gives msg, and neither shows nothing.
     */
    public static void showToast(Context cxt, String msg1, String msg) {
        if (isShow) {
            if (isShow2) {
                //创建,保证只有一个Toast对象
                if (toast == null) {
                    toast = Toast.makeText(cxt, msg1, Toast.LENGTH_SHORT);
                }
                toast.setText(msg1+"==="+msg);
                toast.show();
            } else {
                if (toast == null) {
                    toast = Toast.makeText(cxt, msg1, Toast.LENGTH_SHORT);
                }
                toast.setText(msg1);
                toast.show();
            }
        } else {
            if (isShow2) {
                if (toast == null) {
                    toast = Toast.makeText(cxt, msg1, Toast.LENGTH_SHORT);
                }
                toast.setText(msg);
                toast.show();
            }
        }
    }
}
