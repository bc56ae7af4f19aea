/*
 * Plays a whole session as a game would: it places banner and native ads in the activity's content
 * view, loads and plays a reward video, sends a custom event, and opens a pay screen that the
 * player cancels. Nothing is asserted; each outcome is printed. The idle calls between steps let
 * the main looper deliver ad loads, dialogs and callbacks.
 */
package com.gallavik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.gallavik.zay.ZayActivity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.EventServer;

// The game's part, as a game would play it: mvn -q test -Dtest=ExampleGame
public class ExampleGame extends SdkTestBase {

    @Test
    public void play() throws InterruptedException {
        System.out.println("channel: " + XlabMean.getChannelNameMean() + ", plan " + XlabMean.checkIsSpecial());

        XlabMean.showBannerAdMean(false, 0, 3);
        XlabMean.showNativeAdMean(2, 0, 1, 0, 0, 0, 0);
        idle(200);
        // Each child of the content view is cast to TextView so the line can print its word and
        // laid-out size.
        for (int i = 0; i < content().getChildCount(); i++) {
            View ad = content().getChildAt(i);
            System.out.println("on screen: " + ((TextView) ad).getText() + " " + ad.getLayoutParams().width + "x" + ad.getLayoutParams().height);
        }
        // Spots reported through the listener that startGame installs accumulate in spots, which
        // is printed next.
        XlabMean.showBannerAdMean(1, 0, 2);
        System.out.println("feed spots handed to the game: " + spots);

        // Printed twice because AdNetwork.load answers through a Runnable posted to the main
        // looper, which only runs after idle.
        System.out.println("reward video loaded: " + XlabMean.isRewardVideoAdLoadedMean());
        idle(10);
        System.out.println("reward video loaded: " + XlabMean.isRewardVideoAdLoadedMean());
        XlabMean.showRewardVideoAdMean(reward -> System.out.println("reward: " + reward));
        // 16000 ms covers AdNetwork.VIDEO_MILLIS of 15000 plus 1000 ms of slack.
        idle(16000);
        Dialog video = ShadowDialog.getLatestDialog();
        System.out.println("showing: " + video.isShowing() + ", the player watches to the end and closes it");
        video.dismiss();
        idle(10);

        XlabMean.onEventCustomMean(0, "level_up");
        System.out.println("Umeng got " + EventServer.UMENG.received + ", PromoSDK got " + EventServer.PROMO.received);

        BlockingQueue<Boolean> paid = new LinkedBlockingQueue<>();
        XlabMean.showPayMean("Gold x100", "6", "1", paid::add);
        idle(10);
        // Robolectric records the started intent but does not launch it, so ZayActivity is built
        // and set up from that intent.
        ZayActivity pay = Robolectric.buildActivity(ZayActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        System.out.println("pay screen shows Gold x100: " + (find(pay.getWindow().getDecorView(), "Gold x100") != null)
                + ", the player taps Cancel");
        find(pay.getWindow().getDecorView(), "Cancel").performClick();
        // The result arrives through the paid queue, so poll waits up to 2 s for it.
        System.out.println("paid: " + paid.poll(2, TimeUnit.SECONDS) + ", iPayCallBack: " + XlabHelper.iPayCallBack);
    }
}
