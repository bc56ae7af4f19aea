/*
 * Shows a 300 by 250 dp feed ad in a dialog with a Close button, placed by the gravity.
 */
package com.gallavik.ad;

public class FeedDialogAdHelper {

    private static final AdSpot SPOT = new AdSpot("Feed", 300, 250);

    public static void showAd(int gravity, int ration, int rationType, int reserved, String adType) {
        SPOT.showDialog(gravity, null);
    }

    public static void hideAd() {
        SPOT.hide();
    }
}
