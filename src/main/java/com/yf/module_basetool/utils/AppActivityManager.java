/*
 * Tracks live activities in creation order through application lifecycle callbacks so they can be
 * finished in bulk. register must run once at startup; after that, onActivityCreated adds each
 * activity and onActivityDestroyed removes it. The finish methods iterate over a copy of the stack
 * and call finish(). Only finishAllActivity empties the stack at once; the other methods leave
 * entries until their activities are destroyed.
 */
package com.yf.module_basetool.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

/**
 * Activity 管理：记录打开的Activity，用于批量关闭
 */
public class AppActivityManager {

    public static AppActivityManager instance;

    /**
     * Used as a list in creation order; none of the push or pop methods are used.
     */
    public Stack<Activity> activityStack = new Stack<>();

    /**
     * Lazily creates the shared instance; synchronized keeps two threads from each building one.
     */
    public static synchronized AppActivityManager getInstance() {
        if (instance == null) {
            instance = new AppActivityManager();
        }
        return instance;
    }

    /**
     * Tracks every activity of the app, also those that do not extend BaseActivity.
     */
    public void register(Application application) {
        // Registering twice would install two callbacks, but the contains check in addActivity
        // still keeps each activity once.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                removeActivity(activity);
            }
        });
    }

    public void addActivity(Activity activity) {
        // Skips an activity that is already present, so manual calls and the lifecycle callback
        // can overlap.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭指定类的Activity
     */
    public void finishActivity(Class<?>... classes) {
        List<Class<?>> targets = Arrays.asList(classes);
        // Iterates over a copy so the stack may change during the loop. Classes must match
        // exactly, so subclasses of a target class are not finished.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (targets.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // Clears at once, so the later destroy callbacks find nothing left to remove.
        activityStack.clear();
    }

    /**
     * 关闭白名单以外的所有Activity
     */
    public void finishAllActivityByWhitelist(Class<?>... whitelist) {
        // An empty whitelist finishes every tracked activity. Entries are removed only when each
        // activity is destroyed.
        List<Class<?>> kept = Arrays.asList(whitelist);
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!kept.contains(activity.getClass())) {
                activity.finish();
            }
        }
    }
}
