/*
 * Shows a 300 by 200 dp ad in a centred dialog with a Close button.
 */
package com.gallavik.ad;

import android.view.Gravity;

// Half-screen interstitial
public class HalfInterstitialAdHelper {

    private static final AdSpot SPOT = new AdSpot("Half interstitial", 300, 200);

    public static void showAd(boolean flag) {
        SPOT.showDialog(Gravity.CENTER, null);
    }
}
