/*
 * Another independent 300 by 250 dp feed ad place, shown at a gravity or hidden.
 */
package com.gallavik.ad;

public class FeedAdHelper2 {

    private static final AdSpot SPOT = new AdSpot("Feed", 300, 250);

    public static void showAd(int gravity) {
        SPOT.show(gravity, 0, 0);
    }

    public static void hideAd() {
        SPOT.hide();
    }
}
