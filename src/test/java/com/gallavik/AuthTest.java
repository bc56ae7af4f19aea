/*
 * Drives the anti-addiction tips and the real-name dialog through XlabMean and reads each outcome
 * from Robolectric's latest alert dialog and latest toast. Every show call is followed by idle so
 * the main looper runs the dialog work that the call posts. Each test relies on SdkTestBase having
 * reset the channel and waited out the call guard first.
 */
package com.gallavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.gallavik.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AuthTest extends SdkTestBase {

    @Test
    public void antiAddictionTipsShowOnceBehindTheSwitch() {
        // With the SHOW_ANTI_ADDICTION_TIPS preference unset, the call is expected to show
        // nothing, so the latest dialog stays null.
        XlabMean.showAntiAddictionTipsMean();
        idle(10);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        SPUtils.put("SHOW_ANTI_ADDICTION_TIPS", true);
        XlabMean.showAntiAddictionTipsMean();
        idle(10);
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tips.isShowing());
        tips.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the positive button, a further call must not build a new dialog; assertSame proves
        // the latest dialog is still the first one.
        XlabMean.showAntiAddictionTipsMean();
        idle(10);
        assertSame(tips, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void realNameDialogClosesOnlyWithBothFields() {
        XlabMean.showAuthenticationDialogMean();
        idle(1000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View root = dialog.getWindow().getDecorView();
        find(root, "Name").setText("Li Lei");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        // With only one field filled, the positive button leaves the dialog up and a toast names
        // the empty field.
        assertEquals("ID number is empty", ShadowToast.getTextOfLatestToast());
        find(root, "ID number").setText("110101199003070011");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        XlabMean.showAuthenticationDialogMean();
        idle(1000);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void realNameDialogIsNotShownOnHuawei() {
        // Only the manifest metadata under AS_CHANNEL changes here; Config.CHANNEL keeps the value
        // startGame copied, yet with this metadata no dialog may appear.
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName())
                .applicationInfo.metaData.putString("AS_CHANNEL", "huawei_normal");
        XlabMean.showAuthenticationDialogMean();
        idle(1000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
