/*
 * Robolectric tests that drive ads, rewards and game spots through XlabMean's static entry points.
 * They check what ends up on the game's content view, in the latest dialog, in the spots the game
 * heard, and in the values handed to reward callbacks. Ad views are found by the word each ad kind
 * carries. Timed behaviour, such as repeats, reward length and delayed moves, is checked by
 * passing times to idle.
 */
package com.gallavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gallavik.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.AdNetwork;

public class AdTest extends SdkTestBase {

    /**
     * Suits only ads in the content view, whose layout params AdSpot sets as
     * FrameLayout.LayoutParams.
     */
    private static FrameLayout.LayoutParams params(View ad) {
        return (FrameLayout.LayoutParams) ad.getLayoutParams();
    }

    // The ad of that word on the game's screen, or null
    private TextView onScreen(String kind) {
        return find(content(), kind);
    }

    // The ad of that word in the dialog that shows, or null
    private static TextView inDialog(String kind) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none, which lets a test check that Close really
        // closed it.
        return dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), kind) : null;
    }

    private static void close() {
        // Clicks the Close button that AdSpot.showDialog adds, then idles briefly before the next
        // check.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close").performClick();
        idle(10);
    }

    /**
     * Two shows in a row must leave exactly one banner, at bottom centre. Moving it with 1 takes
     * it to top centre. Hiding empties the content and sends HideFeedBannerAd to the game.
     */
    @Test
    public void bannerShowsMovesAndHides() {
        XlabMean.showBannerAdMean(false, 0, 3);
        XlabMean.showBannerAdMean(false, 0, 1);
        idle(130);
        assertEquals(1, content().getChildCount());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params(onScreen("Banner")).gravity);
        XlabMean.moveBannerAdMean(1, 0);
        idle(10);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params(onScreen("Banner")).gravity);
        XlabMean.hideBannerAdMean(false, 0);
        idle(10);
        assertEquals(0, content().getChildCount());
        assertEquals(List.of("HideFeedBannerAd"), spots);
        XlabMean.show2BannerAdMean(3);
        idle(10);
        // show2BannerAdMean(3) is expected to put one ad in each bottom corner, START first and
        // END second.
        assertEquals(Gravity.START | Gravity.BOTTOM, params(content().getChildAt(0)).gravity);
        assertEquals(Gravity.END | Gravity.BOTTOM, params(content().getChildAt(1)).gravity);
    }

    /**
     * These banners are not drawn but sent as spots, with no idle, so they must go out at once.
     * First argument 1 maps to Top and 3 to Bottom, and AS_ORIENTATION "landscape" adds the
     * Landscape prefix.
     */
    @Test
    public void feedBannerSpotsGoToTheGame() {
        XlabMean.showBannerAdMean(1, 0, 2);
        SPUtils.put("AS_ORIENTATION", "landscape");
        XlabMean.showBannerAdMean(1, 0, 2);
        XlabMean.showBannerAdMean(3, 0, 2);
        assertEquals(List.of("ShowFeedTopBannerAd", "ShowLandscapeFeedTopBannerAd", "ShowLandscapeFeedBottomBannerAd"), spots);
    }

    /**
     * On this channel plan, both banner calls must be blocked while a shielded area list is
     * stored. After the list is emptied and pastTheGuard runs, a single show must add two views.
     */
    @Test
    public void xiaomiPlanShowsBannersOnlyOutsideTheShieldedArea() throws InterruptedException {
        Config.CHANNEL = "xiaomi_xiaomi";
        // The list is stored as JSON text under shielded_area.
        SPUtils.put("shielded_area", "[\"cn\"]");
        XlabMean.showBannerAdMean(false, 0, 3);
        XlabMean.show2BannerAdMean(3);
        idle(10);
        assertEquals(0, content().getChildCount());
        SPUtils.put("shielded_area", "");
        pastTheGuard();
        XlabMean.showBannerAdMean(false, 0, 3);
        idle(10);
        // the first banner shown on this plan brings a top banner with it
        assertEquals(2, content().getChildCount());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params(content().getChildAt(0)).gravity);
    }

    /**
     * The half and feed interstitials each open a dialog carrying their word, and Close must
     * dismiss the half one.
     */
    @Test
    public void interstitialDialogsClose() {
        XlabMean.showHalfInsertScreenMean(false, 0);
        idle(10);
        assertNotNull(inDialog("Half interstitial"));
        close();
        assertNull(inDialog("Half interstitial"));
        XlabMean.showFeedInterstitialAdMean();
        idle(10);
        assertNotNull(inDialog("Feed interstitial"));
    }

    /**
     * Type 2 must show at centre, and hiding must remove the ad. With native_use_dialog set to
     * "1", the same call ends in a dialog, which the test waits 2300 ms to see.
     */
    @Test
    public void nativeAdShowsInTheContentOrADialog() {
        XlabMean.showNativeAdMean(2, 0, 1, 0, 0, 0, 0);
        idle(10);
        assertEquals(Gravity.CENTER, params(onScreen("Native")).gravity);
        XlabMean.showNativeAdMean(false, 2, 0, 50, 0, "0");
        idle(10);
        // The expected width matches AdSpot.show with a ration of 50: widthPixels * 50 / 100, so a
        // 1080 px wide screen gives 540.
        assertEquals(game.getResources().getDisplayMetrics().widthPixels / 2, params(onScreen("Native")).width);
        XlabMean.hideNativeAdMean(false, 0);
        idle(10);
        assertNull(onScreen("Native"));
        SPUtils.put("native_use_dialog", "1");
        XlabMean.showNativeAdMean(2, 0, 1, 0, 0, 0, 0);
        idle(2300);
        assertNotNull(inDialog("Native"));
    }

    /**
     * With is_native_spot_use_feed on, a native call without a position must go to the game as
     * ShowFeedNativeAd. A call with x 10, y 20, w 300 and h 200 must be drawn as a placed feed ad
     * 300 px wide. With two_ad_insert_chance at 100, type 3 must open the interstitial and send no
     * further spot.
     */
    @Test
    public void nativeAdFollowsTheRemoteSwitches() {
        SPUtils.put("is_native_spot_use_feed", "1");
        XlabMean.showNativeAdMean(2, 0, 1, 0, 0, 0, 0);
        assertEquals(List.of("ShowFeedNativeAd"), spots);
        XlabMean.showNativeAdMean(2, 0, 1, 10, 20, 300, 200);
        idle(10);
        assertEquals(300, params(onScreen("Feed")).width);
        SPUtils.put("two_ad_insert_chance", 100);
        // A loaded check followed by idling is how these tests get an interstitial ready, as
        // interstitialLoadsAndShowingUsesItUp shows.
        XlabMean.isInterstitialAdLoadedMean();
        idle(10);
        XlabMean.showNativeAdMean(2, 0, 3, 0, 0, 0, 0);
        idle(10);
        assertNotNull(inDialog("Interstitial"));
        assertEquals(1, spots.size());
    }

    /**
     * The last four values must land as left margin, top margin, width and height, matching
     * AdSpot.place. After the hide, showNativeBannerAdMean(3, 0, "0") must show a feed ad at
     * bottom centre.
     */
    @Test
    public void squareAdIsPlacedAndHidden() {
        XlabMean.showSquareAdMean(0, 0, 2, 10, 20, 300, 200);
        idle(10);
        FrameLayout.LayoutParams square = params(onScreen("Feed"));
        assertEquals(List.of(10, 20, 300, 200), List.of(square.leftMargin, square.topMargin, square.width, square.height));
        XlabMean.hideSquareAdMean(false, 0);
        idle(10);
        assertNull(onScreen("Feed"));
        XlabMean.showNativeBannerAdMean(3, 0, "0");
        idle(10);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params(onScreen("Feed")).gravity);
    }

    /**
     * The three ads are placed with left margins 3, 4 and 5, so the margins left on screen show
     * which survive each hide, and a 0 closes each round. The expected trace is: AllExcludeType4
     * leaves only margin 4, other leaves it too, type4 removes it, and All finds nothing left.
     */
    @Test
    public void hideTypeStringsChooseTheSpecialAds() throws InterruptedException {
        XlabMean.showSquareAdMean(0, 0, 2, 3, 0, 50, 50);
        XlabMean.showBannerAdMean(0, 0, 2, 4, 0, 50, 50);
        SPUtils.put("is_native_spot_use_feed", "1");
        XlabMean.showNativeAdMean(0, 0, 1, 5, 0, 50, 50);
        idle(10);
        List<Integer> left = new ArrayList<>();
        for (String type : new String[]{"AllExcludeType4", "other", "type4", "All"}) {
            pastTheGuard();
            XlabMean.hideNativeAdMean(false, 0, type);
            idle(10);
            for (int i = 0; i < content().getChildCount(); i++) {
                left.add(params(content().getChildAt(i)).leftMargin);
            }
            left.add(0);
        }
        assertEquals(List.of(4, 0, 4, 0, 0, 0), left);
    }

    /**
     * After one check and idling, an ad is ready. Showing uses it up through take, so the check
     * reads false until the reload that take started has completed during idle.
     */
    @Test
    public void interstitialLoadsAndShowingUsesItUp() {
        XlabMean.isInterstitialAdLoadedMean();
        idle(10);
        assertTrue(XlabMean.isInterstitialAdLoadedMean());
        XlabMean.showInterstitialAdMean(false, 0, false, "", "");
        // runOneTask runs a single queued task, enough for the dialog to appear before the reload
        // finishes.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertNotNull(inDialog("Interstitial"));
        assertFalse(XlabMean.isInterstitialAdLoadedMean());
        idle(10);
        assertTrue(XlabMean.isInterstitialAdLoadedMean());
    }

    /**
     * A video closed after AdNetwork.VIDEO_MILLIS must earn true, and one closed after 1000 ms
     * must earn false. This follows RewardVideoAdHelper's check of elapsed uptime on dismiss.
     */
    @Test
    public void rewardIsEarnedOnlyWhenTheVideoRanToItsEnd() {
        List<Boolean> rewards = new ArrayList<>();
        XlabMean.isRewardVideoAdLoadedMean();
        idle(10);
        assertTrue(XlabMean.isRewardVideoAdLoadedMean());
        XlabMean.showRewardVideoAdMean(rewards::add);
        idle(AdNetwork.VIDEO_MILLIS);
        close();
        XlabMean.showRewardVideoAdMean(rewards::add, 1);
        idle(1000);
        close();
        // Called back to back with no idle in between, these two calls together must add a single
        // false.
        XlabMean.showRewardVideoAdMean(rewards::add, 1);
        XlabMean.showRewardVideoAdMean(rewards::add, 1);
        idle(10);
        assertEquals(List.of(true, false, false), rewards);
    }

    /**
     * The no-argument show must set CallBackFlag to REWARA_VIDEO_SHOW_ING at once and to
     * REWARA_VIDEO_SHOW_FAIL when the video is closed early. With 2 as the extra argument, a
     * native ad must appear. Once AD_ID_REWARD_VIDEO is "0", the calls must leave two true rewards
     * in all and the flag at REWARA_VIDEO_SHOW_SUCCESS.
     */
    @Test
    public void rewardFlagAndRewardsWithoutAVideo() {
        XlabMean.isRewardVideoAdLoadedMean();
        idle(10);
        XlabMean.showRewardVideoAdMean();
        assertEquals(XlabMean.REWARA_VIDEO_SHOW_ING, XlabHelper.CallBackFlag);
        idle(10);
        close();
        assertEquals(XlabMean.REWARA_VIDEO_SHOW_FAIL, XlabHelper.CallBackFlag);
        List<Boolean> rewards = new ArrayList<>();
        XlabMean.showRewardVideoAdMean(rewards::add, 2);
        idle(10);
        assertNotNull(onScreen("Native"));
        Config.AD_ID_REWARD_VIDEO = "0";
        XlabMean.showRewardVideoAdMean(rewards::add);
        XlabMean.showRewardVideoAdImplMean();
        idle(10);
        assertEquals(List.of(true, true), rewards);
        assertEquals(XlabMean.REWARA_VIDEO_SHOW_SUCCESS, XlabHelper.CallBackFlag);
    }

    /**
     * A 30-second timer with gravity 3 must show a native ad at bottom centre at once. After a
     * hide, the ad must return within 30000 ms, so hiding does not stop the timer.
     */
    @Test
    public void timedNativeAdShowsAgainEachInterval() throws InterruptedException {
        XlabMean.intervalNativeAdMean(30, 3, false, 0, 0);
        idle(10);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params(onScreen("Native")).gravity);
        XlabMean.hideNativeAdMean(false, 0);
        idle(10);
        assertNull(onScreen("Native"));
        idle(30000);
        assertNotNull(onScreen("Native"));
        // Stored through put's Integer branch as an int, not as the text "1" used for the other
        // switches.
        SPUtils.put("nativity_timer_use_feed", 1);
        pastTheGuard();
        XlabMean.intervalNativeAdMean(30, 3, false, 0, 0);
        idle(10);
        assertNotNull(onScreen("Feed"));
    }
}
