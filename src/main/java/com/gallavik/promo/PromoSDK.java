/*
 * Sends fixed and custom event names through EventServer.PROMO, and asks for confirmation before
 * finishing the given activity.
 */
package com.gallavik.promo;

import android.app.Activity;
import android.app.AlertDialog;

import standin.EventServer;

// Sends events to the PromoSDK server, and asks before the game exits
public class PromoSDK {

    public static void eventLog(String eventId) {
        EventServer.PROMO.send(eventId);
    }

    public static void eventLog(String key, String keyOne, String valueOne) {
        // A pair is flattened into one text; for example, "buy", "item" and "sword" give "buy
        // item=sword".
        EventServer.PROMO.send(key + " " + keyOne + "=" + valueOne);
    }

    public static void onEventRegister() {
        eventLog("register");
    }

    public static void onNextDayStay() {
        eventLog("next_day_stay");
    }

    public static void onEventPurchase() {
        eventLog("purchase");
    }

    public static void appExit(Activity activity) {
        // Cancel only dismisses the dialog. Exit finishes just the activity passed in, not every
        // activity.
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> activity.finish())
                .setNegativeButton("Cancel", null)
                .show();
    }
}
