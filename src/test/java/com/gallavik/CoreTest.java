/*
 * Checks the lookups XlabMean derives from Config.CHANNEL and SPUtils preferences: channel name
 * and plan number, the shielded-area decision, the ad switches and the gravity mapping. Each test
 * writes the static fields and preferences it needs. SdkTestBase sets Config.CHANNEL back to the
 * manifest value before every test.
 */
package com.gallavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;

import com.gallavik.utils.SPUtils;

import org.junit.Test;

public class CoreTest extends SdkTestBase {

    @Test
    public void channelGivesNameAndPlan() {
        assertEquals("official", XlabMean.getChannelNameMean());
        assertEquals(0, XlabMean.checkIsSpecial());
        // Config.CHANNEL is a plain static field, so the next call sees the new channel with no
        // reload.
        Config.CHANNEL = "xiaomi_xiaomi";
        assertEquals("XiaoMi", XlabMean.getChannelNameMean());
        assertEquals(1, XlabMean.checkIsSpecial());
        Config.CHANNEL = "233_233";
        assertEquals(2, XlabMean.checkIsSpecial());
    }

    @Test
    public void shieldedAreaListsTheCityOrCn() {
        assertTrue(XlabMean.notInShieldedAreaMean());
        SPUtils.put("AUTH_CITY", "Beijing");
        SPUtils.put("shielded_area", "[\"shanghai\"]");
        assertTrue(XlabMean.notInShieldedAreaMean());
        // The stored city "Beijing" is expected to match the entry "bei jing", so the comparison
        // must tolerate differences in case and spacing.
        SPUtils.put("shielded_area", "[\"shanghai\", \"bei jing\"]");
        assertFalse(XlabMean.notInShieldedAreaMean());
        // A "cn" entry shields whatever city is stored.
        SPUtils.put("shielded_area", "[\"cn\"]");
        assertFalse(XlabMean.notInShieldedAreaMean());
    }

    @Test
    public void shieldedAreaThatIsNotJsonShields() {
        // A value that does not parse as a JSON array is expected to count as shielded rather than
        // open.
        SPUtils.put("shielded_area", "beijing");
        assertFalse(XlabMean.notInShieldedAreaMean());
    }

    @Test
    public void switchesComeFromTheGameAndTheSettings() {
        XlabMean.setAdSwitchTypeMean("2");
        assertEquals(2, XlabMean.GameControlAdType);
        assertFalse(XlabMean.isRemoveAllAdMean());
        // Turning off game_control_ad_switch makes isRemoveAllAdMean true even while
        // GameControlAdType stays 2.
        SPUtils.put("game_control_ad_switch", false);
        assertTrue(XlabMean.isRemoveAllAdMean());
        SPUtils.put("ENTICE_CLICK_TIME", "3");
        SPUtils.put("native_use_dialog", "1");
        assertEquals("1", XlabMean.getControlParametersMean("native_use_dialog"));
    }

    @Test
    public void convertGravityMapsPositionCodes() {
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, XlabMean.convertGravity(1));
        assertEquals(Gravity.CENTER, XlabMean.convertGravity(2));
        // 9 lies outside the listed codes yet still gives CENTER, while 120 comes back unchanged.
        assertEquals(Gravity.CENTER, XlabMean.convertGravity(9));
        assertEquals(Gravity.END | Gravity.BOTTOM, XlabMean.convertGravity(7));
        assertEquals(120, XlabMean.convertGravity(120));
    }
}
