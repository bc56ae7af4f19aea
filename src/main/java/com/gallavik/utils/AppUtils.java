/*
 * Returns when the app was first installed, in milliseconds since the epoch, or 0 if the package
 * cannot be found.
 */
package com.gallavik.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    public static long getFirstInstallTime(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
