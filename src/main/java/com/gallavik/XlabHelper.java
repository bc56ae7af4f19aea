/*
 * Static bridge the game calls into. Most methods pass straight through to XlabMean. Two volatile
 * flags carry results back for the game to poll, and one listener receives named ad spots.
 */
package com.gallavik;

import com.gallavik.utils.LogUtils;

public class XlabHelper {

    // Polled by the game: XlabMean.REWARA_VIDEO_SHOW_ING, _SUCCESS or _FAIL
    public static volatile int CallBackFlag;

    // Polled by the game: 1 waiting, 2 paid, 3 failed
    public static volatile int iPayCallBack;

    /**
     * Only one listener is held: a later setGameSpotListener replaces the earlier one, and null
     * turns spot delivery off.
     */
    private static GameSpotListener gameSpotListener;

    public interface Action {
        void onReward(boolean reward);
    }

    // The game shows its own feed ads for these spots, e.g. "ShowFeedTopBannerAd"
    public interface GameSpotListener {
        void onGameSpot(String spot);
    }

    public static void setGameSpotListener(GameSpotListener listener) {
        gameSpotListener = listener;
    }

    public static void log(String msg) {
        LogUtils.d(msg);
    }

    public static void onEventCustom(String eventId) {
        XlabMean.onEventCustomMean(eventId);
    }

    public static boolean notInShieldedArea() {
        return XlabMean.notInShieldedAreaMean();
    }

    public static void showInterstitialAd() {
        XlabMean.showInterstitialAdMean(false, 0, false, "", "");
    }

    public static void showNativeAd(int type) {
        XlabMean.showNativeAdMean(type, 0, 1, 0, 0, 0, 0);
    }

    public static void rewarded(boolean reward) {
        // Maps the outcome onto the values the game polls; for example, true becomes
        // REWARA_VIDEO_SHOW_SUCCESS.
        CallBackFlag = reward ? XlabMean.REWARA_VIDEO_SHOW_SUCCESS : XlabMean.REWARA_VIDEO_SHOW_FAIL;
    }

    public static void sendGameSpot(String spot) {
        log("sendGameSpot " + spot);
        // With no listener set, the spot is only logged.
        if (gameSpotListener != null) {
            gameSpotListener.onGameSpot(spot);
        }
    }
}
