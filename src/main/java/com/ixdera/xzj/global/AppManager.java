/*
 * Keeps the list of live activities in creation order; BaseActivity adds itself in onCreate and
 * removes itself in onDestroy. startActivity launches from the topmost activity that is not
 * finishing, and falls back to the stored application context. killAll finishes every listed
 * activity and empties the list.
 */
package com.ixdera.xzj.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈管理：BaseActivity 创建时入栈、销毁时出栈
 */
public class AppManager {
    /**
     * Created eagerly when the class loads, so every call shares one list.
     */
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();
    private Context context;

    public static AppManager getAppManager(Context context) {
        // Each call replaces the stored context with the caller's application context, or with
        // null when passed null.
        instance.context = context != null ? context.getApplicationContext() : null;
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void startActivity(Intent intent) {
        Context target = context;
        // Walks from the newest entry down, skipping activities that are already finishing.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                target = activity;
                break;
            }
        }
        if (!(target instanceof Activity)) {
            // A start from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // With no usable activity and a null stored context, target is null here.
        target.startActivity(intent);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    /** 关闭所有页面 */
    public void killAll() {
        // Loops over a copy so the list is not changed under the loop if removeActivity runs
        // during a finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /** 退出应用 */
    public void appExit() {
        // Only finishes the listed activities; the process itself is not stopped here.
        killAll();
    }
}
