/*
 * A second, separate 320 by 50 dp banner place, which is only shown or hidden.
 */
package com.gallavik.ad;

public class BannerAdHelper2 {

    private static final AdSpot SPOT = new AdSpot("Banner", 320, 50);

    public static void showAd(int gravity) {
        SPOT.show(gravity, 0, 0);
    }

    public static void hideAd() {
        SPOT.hide();
    }
}
