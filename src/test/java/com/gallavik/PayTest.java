/*
 * Opens the ZayActivity pay screen through showPayMean and taps its buttons. Each test checks the
 * boolean handed to the callback and the code left in XlabHelper.iPayCallBack. Billing answers
 * unpaid unless setPaidForTest(true) is called, and the finally block resets it so later tests see
 * unpaid again.
 */
package com.gallavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.gallavik.zay.ZayActivity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Billing;

public class PayTest extends SdkTestBase {

    private final BlockingQueue<Boolean> paid = new LinkedBlockingQueue<>();

    /**
     * Each call starts a new pay request whose callback adds to the shared paid queue.
     */
    private ZayActivity openPayScreen() {
        XlabMean.showPayMean("Gold x100", "6", "1", paid::add);
        idle(10);
        return Robolectric.buildActivity(ZayActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    private void assertPaid(boolean expected, int iPayCallBack) throws InterruptedException {
        // If no result comes within 5 s, poll returns null and the comparison fails.
        assertEquals(expected, paid.poll(5, TimeUnit.SECONDS));
        assertEquals(iPayCallBack, XlabHelper.iPayCallBack);
    }

    @Test
    public void payAsksBilling() throws InterruptedException {
        View screen = openPayScreen().getWindow().getDecorView();
        assertEquals(1, XlabMean.GameControlAdType);
        assertNotNull(find(screen, "Gold x100"));
        assertNotNull(find(screen, "6"));
        find(screen, "Pay").performClick();
        // Pay while Billing answers unpaid gives false and code 3, the same as Cancel; a paid
        // answer gives true and code 2.
        assertPaid(false, 3);
        Billing.setPaidForTest(true);
        try {
            find(openPayScreen().getWindow().getDecorView(), "Pay").performClick();
            assertPaid(true, 2);
        } finally {
            Billing.setPaidForTest(false);
        }
    }

    @Test
    public void cancelIsNotPaid() throws InterruptedException {
        find(openPayScreen().getWindow().getDecorView(), "Cancel").performClick();
        assertPaid(false, 3);
    }
}
