/*
 * Shows a 300 by 250 dp native ad in a dialog at the given gravity.
 */
package com.gallavik.ad;

public class NativeDialogAdHelper {

    private static final AdSpot SPOT = new AdSpot("Native", 300, 250);

    public static void showAd(int gravity, int ration, int rationType) {
        SPOT.showDialog(gravity, null);
    }
}
