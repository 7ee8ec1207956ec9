/*
 * Keeps the process-wide Application in a static field that onCreate sets, and a static stack of
 * live activities that callers push and remove so that groups of them can be finished together.
 * The stack is created on the first push, so every finish helper returns early until something has
 * been pushed. startActivity launches from the application rather than an activity, which is why
 * it adds FLAG_ACTIVITY_NEW_TASK, and it depends on app being set.
 */
package com.rallanix.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.Stack;

public class BaseApplication extends SampleApplicationLike {

    public static Application app;

    public BaseApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored statically so startActivity can reach the Application without a Context; it stays
        // null until this runs.
        app = getApplication();
    }
    //***************Activity 管理********************//

    private static Stack<Activity> activities;

    /**
     * @description 添加activity到stack
     */
    public synchronized static void pushActivity(Activity act) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.push(act);
    }

    /**
     * 将activity移除出stack
     */
    public synchronized static void removeActivity(Activity act) {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        activities.remove(act);
    }

    /**
     * @description 销毁指定类型activity
     */
    public synchronized static void finishActivity(Class clazz) {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        // The class must match exactly, so subclasses of clazz survive; a finished activity stays
        // in the stack until removeActivity is called for it.
        for (Activity activity : activities) {
            if (activity.getClass().equals(clazz)) {
                activity.finish();
            }
        }
    }

    /**
     * @description 销毁所有activity
     */
    public static void finishAllActivity() {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }


    public static void finishOtherActivity(Activity curActivity) {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        for (Activity activity : activities) {
            // Compares by reference, so only the given instance is kept; activities already
            // finishing are skipped rather than finished twice.
            if (curActivity != activity && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 打开界面
     *
     * @param clazz
     */
    public static void startActivity(Class<?> clazz) {
        Intent intent = new Intent(app, clazz);
        // The application is not an Activity context, and Android only starts an activity from
        // such a context when a new task is requested.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
