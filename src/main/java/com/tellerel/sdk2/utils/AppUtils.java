/*
 * Tells whether the context's current configuration is landscape; any other orientation value
 * counts as not landscape.
 */
package com.tellerel.sdk2.utils;

import android.content.Context;
import android.content.res.Configuration;

public class AppUtils {

    public static boolean isLand(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
