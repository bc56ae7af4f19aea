package com.gallavik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.EventServer;

// Robolectric creates Xlab from the manifest; each test resumes a plain game activity
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {

    protected final List<String> spots = new ArrayList<>();
    protected Activity game;

    @Before
    public void startGame() throws InterruptedException {
        // Sleeping first puts each test's calls past the guard left by the previous test.
        pastTheGuard();
        // Tests overwrite these fields, so they are read again from the manifest; the event lists
        // are static and shared, so they are emptied.
        Config.CHANNEL = Config.getId("AS_CHANNEL");
        Config.AD_ID_REWARD_VIDEO = Config.getId("AS_AD_ID_REWARD_VIDEO");
        EventServer.UMENG.received.clear();
        EventServer.PROMO.received.clear();
        // spots belongs to this test instance, so the listener is set again for every test.
        XlabHelper.setGameSpotListener(spots::add);
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // XlabMean lets a call through only 500 ms of real time after the last one of its kind
    protected static void pastTheGuard() throws InterruptedException {
        // 510 ms leaves 10 ms over the 500 ms guard.
        Thread.sleep(510);
    }

    // Lets the main thread run what is due within millis
    protected static void idle(long millis) {
        // idleFor advances the paused looper's clock, so delayed posts run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // The view under root that shows text, or has it as its hint, or null
    protected static TextView find(View root, String text) {
        // contentEquals accepts any CharSequence text; String.valueOf keeps a null hint from
        // throwing.
        if (root instanceof TextView && (text.contentEquals(((TextView) root).getText())
                || text.equals(String.valueOf(((TextView) root).getHint())))) {
            return (TextView) root;
        }
        // Depth first, so the first match in child order wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected ViewGroup content() {
        return game.findViewById(android.R.id.content);
    }
}
