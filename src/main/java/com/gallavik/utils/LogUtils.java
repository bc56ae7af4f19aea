/*
 * Writes debug messages under the tag "Xlab"; the two-argument form logs only when show is true.
 */
package com.gallavik.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "Xlab";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(boolean show, String msg) {
        if (show) {
            d(msg);
        }
    }
}
