/*
 * Application class that keeps itself as the static context the helpers read. It also registers
 * the tracker of the resumed activity before any activity is created.
 */
package com.gallavik;

import android.app.Application;
import android.content.Context;

import com.gallavik.internal.ActivityLifecycleTracker;

public class Xlab extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    public static Context getContext() {
        return context;
    }
}
