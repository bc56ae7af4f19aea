/*
 * Shows one 300 by 250 dp native ad, optionally scaled to a percentage of the screen, or hides it.
 */
package com.gallavik.ad;

public class NativeAdHelper {

    private static final AdSpot SPOT = new AdSpot("Native", 300, 250);

    public static void showAd(int gravity, int ration, int rationType) {
        SPOT.show(gravity, ration, rationType);
    }

    public static void hideAd() {
        SPOT.hide();
    }
}
