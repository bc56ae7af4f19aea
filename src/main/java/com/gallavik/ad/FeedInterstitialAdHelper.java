/*
 * Shows a 300 by 400 dp feed interstitial in a centred dialog with a Close button.
 */
package com.gallavik.ad;

import android.view.Gravity;

public class FeedInterstitialAdHelper {

    private static final AdSpot SPOT = new AdSpot("Feed interstitial", 300, 400);

    public static void showAd() {
        SPOT.showDialog(Gravity.CENTER, null);
    }
}
