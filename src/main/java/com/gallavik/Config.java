/*
 * Reads the channel name and the reward-video ad id from the manifest's meta-data once, when
 * Config is first loaded. Xlab.onCreate must already have stored the context, because getId calls
 * through it.
 */
package com.gallavik;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Config {

    // "<name>_<plan>", e.g. xiaomi_xiaomi, 233_233, official_normal
    public static String CHANNEL = getId("AS_CHANNEL");

    // "0" means no reward video: the reward is granted at once
    public static String AD_ID_REWARD_VIDEO = getId("AS_AD_ID_REWARD_VIDEO");

    //读取清单里的meta-data
    public static String getId(String key) {
        Context context = Xlab.getContext();
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A manifest with no meta-data gives a null Bundle, which is handled like a missing
            // key. A value of any type, such as a number, comes back as text.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
