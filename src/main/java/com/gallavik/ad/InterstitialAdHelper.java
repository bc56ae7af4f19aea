/*
 * Preloads an interstitial and shows it in a centred dialog only when one was ready.
 */
package com.gallavik.ad;

import android.view.Gravity;

public class InterstitialAdHelper {

    private static final AdSpot SPOT = new AdSpot("Interstitial", 300, 400);

    public static boolean isAdLoaded() {
        return SPOT.isLoaded();
    }

    public static void loadAd() {
        SPOT.load();
    }

    public static void showAd(boolean isDirety, int reserved, String one, String triple) {
        // take starts the next load either way, so a call with nothing ready only preloads.
        if (SPOT.take()) {
            SPOT.showDialog(Gravity.CENTER, null);
        }
    }
}
