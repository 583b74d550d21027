/*
 * Runs tasks on a ThreadPoolManager pool, or posts them to a Handler bound to the Looper of the
 * thread that loaded this class.
 */
package com.ixdera.utils;

import android.os.Handler;

public class ThreadUtils {
    private static Handler handler = new Handler();
    public static void runOnBackThread(Runnable runnable) {
        ThreadPoolManager.getInstatnce().createThreadPool().execute(runnable);

    }
    public static void runOnUIThread(Runnable runnable){
        handler.post(runnable);
    }

}
