/*
 * Checks which event servers receive XlabMean's events by comparing the ordered received lists of
 * EventServer.UMENG and EventServer.PROMO, which startGame clears. It also checks the exit flow's
 * dialogs and whether the activity finishes. The lists are compared right after the calls, with no
 * idle, so sending must happen within the call.
 */
package com.gallavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.EventServer;

public class EventTest extends SdkTestBase {

    @Test
    public void eventsGoToTheServersTheTypeNames() {
        // Types 0 and 7 reach both servers, 1 only UMENG and 2 only PROMO. Key-value events arrive
        // flattened as "name key=value".
        XlabMean.onEventCustomMean(0, "a");
        XlabMean.onEventCustomMean(1, "b");
        XlabMean.onEventCustomMean(2, "c");
        XlabMean.onEventCustomMean(7, "d");
        XlabMean.onEventCustomMean("level", "score", "10");
        XlabMean.onEventCustomMean(1, "shop", "item", "sword");
        XlabMean.onEventPurchaseMean();
        assertEquals(List.of("a", "b", "d", "level score=10", "shop item=sword"), EventServer.UMENG.received);
        assertEquals(List.of("a", "c", "d", "level score=10", "purchase"), EventServer.PROMO.received);
    }

    @Test
    public void registerOnceAndNextDayStayTheDayAfterInstall() {
        PackageInfo info = shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName());
        // Install time is now, so the first call counts as install day, and a second call that day
        // adds nothing.
        info.firstInstallTime = new Date().getTime();
        XlabMean.onEventRegisterMean();
        XlabMean.onEventRegisterMean();
        assertEquals(List.of("register"), EventServer.PROMO.received);
        // 24 * 3600 * 1000 = 86,400,000 ms moves the install back one day. The next call sends
        // next_day_stay once, and the call after it sends nothing.
        info.firstInstallTime -= 24 * 3600 * 1000;
        XlabMean.onEventRegisterMean();
        XlabMean.onEventRegisterMean();
        assertEquals(List.of("register", "next_day_stay"), EventServer.PROMO.received);
    }

    @Test
    public void exitAsksFirstAndOnlyXiaomiRunsTheSdkExit() {
        assertTrue(XlabMean.appExitWithCallBackMean());
        idle(10);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Config.CHANNEL = "xiaomi_xiaomi";
        // On the xiaomi_xiaomi channel the call returns false and shows a dialog whose negative
        // button leaves the activity running.
        assertFalse(XlabMean.appExitWithCallBackMean());
        idle(10);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertFalse(game.isFinishing());
        XlabMean.appExitMean();
        idle(10);
        // appExitMean shows its own confirmation, and only its positive button finishes the
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertTrue(game.isFinishing());
    }
}
