/*
 * Forwards custom events to EventServer.UMENG. A key with one pair is flattened into text; for
 * example, "level", "stage" and "3" become "level stage=3".
 */
package com.gallavik.internal;

import android.content.Context;

import standin.EventServer;

// Sends custom events to Umeng's server
public class Umeng {

    public static void upEvent(Context context, String eventId) {
        EventServer.UMENG.send(eventId);
    }

    public static void upEvent(Context context, String key, String keyOne, String valueOne) {
        EventServer.UMENG.send(key + " " + keyOne + "=" + valueOne);
    }
}
