/*
 * Resolves layout and view ids by name at run time through the top activity.
 */
package com.tellerel.sdk2.utils;

import android.app.Activity;

public class CPResourceUtil {

    public static int getLayoutId(String name) {
        return getId(name, "layout");
    }

    public static int getId(String name) {
        return getId(name, "id");
    }

    private static int getId(String name, String type) {
        Activity activity = ActivityUitls.getTopActivity();
        // Yields 0 when no resource matches, and needs an activity to have resumed since
        // ActivityUitls.init.
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }
}
