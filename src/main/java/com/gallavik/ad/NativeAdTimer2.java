package com.gallavik.ad;

import android.os.Handler;

public class NativeAdTimer2 {

    private static Handler handler;

    // Shows the ad now and again every time1 seconds; a new start replaces the running one
    public static void start(int time1, int gravity, boolean twoDegrees, int adPlanType, int adType) {
        // Each tick replaces FeedAdHelper2's ad; only a new start cancels the old ticks.
        handler = AdSpot.repeat(handler, time1, () -> FeedAdHelper2.showAd(gravity));
    }
}
