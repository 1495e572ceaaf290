/*
 * Keeps the most recently resumed activity in a static field once init has registered a fresh
 * instance as the application's lifecycle callback; resource lookups read it from there.
 */
package com.tellerel.sdk2.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityUitls implements Application.ActivityLifecycleCallbacks {

    private static Activity topActivity;

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityUitls());
    }

    /**
     * Null until an activity resumes after init; no other callback resets it.
     */
    public static Activity getTopActivity() {
        return topActivity;
    }

    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    public void onActivityStarted(Activity activity) {}
    public void onActivityPaused(Activity activity) {}
    public void onActivityStopped(Activity activity) {}
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    public void onActivityDestroyed(Activity activity) {}
}
