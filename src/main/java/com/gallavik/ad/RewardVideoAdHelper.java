package com.gallavik.ad;

import android.os.SystemClock;
import android.view.Gravity;

import com.gallavik.XlabHelper;

import standin.AdNetwork;

public class RewardVideoAdHelper {

    private static final AdSpot SPOT = new AdSpot("Reward video", 320, 480);

    public static boolean isAdLoaded() {
        return SPOT.isLoaded();
    }

    public static void loadAd() {
        SPOT.load();
    }

    // The reward is earned when the video is closed after it has run to its end
    public static void showAd(XlabHelper.Action action) {
        if (!SPOT.take()) {
            // No ready ad: no reward, reported at once, and the next ad starts loading.
            action.onReward(false);
            return;
        }
        // uptimeMillis is not moved by changes to the wall clock.
        long start = SystemClock.uptimeMillis();
        // A close before VIDEO_MILLIS, by Close or by hide, gives no reward.
        SPOT.showDialog(Gravity.CENTER, dialog -> action.onReward(SystemClock.uptimeMillis() - start >= AdNetwork.VIDEO_MILLIS));
    }
}
