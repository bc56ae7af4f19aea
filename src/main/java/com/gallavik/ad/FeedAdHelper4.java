package com.gallavik.ad;

// Shows the "Special" feed ads of type:4, placed by their x, y, w and h
public class FeedAdHelper4 {

    /**
     * Its own spot: a new call replaces only the type 4 ad.
     */
    private static final AdSpot SPOT = new AdSpot("Feed", 300, 250);

    public static void showAd(int x, int y, int w, int h) {
        SPOT.place(x, y, w, h);
    }

    public static void hideAd() {
        SPOT.hide();
    }
}
