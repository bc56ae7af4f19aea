/*
 * A third banner place with its own AdSpot, so it is shown, moved and hidden apart from the other
 * two.
 */
package com.gallavik.ad;

public class BannerAdHelper3 {

    private static final AdSpot SPOT = new AdSpot("Banner", 320, 50);

    public static void showAd(int gravity) {
        SPOT.show(gravity, 0, 0);
    }

    public static void moveBanner(int gravity, int time) {
        SPOT.move(gravity, time);
    }

    public static void hideAd() {
        SPOT.hide();
    }
}
