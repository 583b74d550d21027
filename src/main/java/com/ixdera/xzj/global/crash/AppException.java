/*
 * Uncaught-exception handler that logs the throwable with its thread name, then passes it to the
 * default handler that was installed when this instance was created.
 */
package com.ixdera.xzj.global.crash;

import android.util.Log;

/**
 * 全局未捕获异常处理：记下异常后交给系统原有的处理器
 */
public class AppException implements Thread.UncaughtExceptionHandler {
    /**
     * Captured at construction, so it holds whatever handler was installed before this one.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public static Thread.UncaughtExceptionHandler getAppExceptionHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // An already-installed AppException is returned as is, so installing again does not chain
        // one instance behind another and log each crash twice.
        return current instanceof AppException ? current : new AppException();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("AppException", "uncaught in " + thread.getName(), ex);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
