/*
 * Parses an ad type string of underscore-separated key:value parts. The parsed x, y, w and h go to
 * FeedAdHelper3, 4 or 5 by type. Any other type shows this class's own 300 by 250 dp feed ad at
 * the gravity.
 */
package com.gallavik.ad;

import java.util.HashMap;
import java.util.Map;

public class FeedAdHelper {

    private static final AdSpot SPOT = new AdSpot("Feed", 300, 250);

    // adType "Native_Special_type:5_x:10_y:20_h:200_w:300" places the ad of FeedAdHelper3, 4 or 5;
    // any other is shown here at the gravity
    public static void showAd(int gravity, int ration, int rationType, int reserved, String adType) {
        Map<String, Integer> special = new HashMap<>();
        // Example: "Native_Special_type:5_x:10_y:20_h:200_w:300" yields type 5, x 10, y 20, h 200
        // and w 300. A part without exactly one colon, such as "Native", is skipped, and a
        // non-numeric value makes parseInt throw.
        for (String part : adType.split("_")) {
            String[] pair = part.split(":");
            if (pair.length == 2) {
                special.put(pair[0], Integer.parseInt(pair[1]));
            }
        }
        int x = special.getOrDefault("x", 0);
        int y = special.getOrDefault("y", 0);
        int w = special.getOrDefault("w", 0);
        int h = special.getOrDefault("h", 0);
        // A missing type counts as 0 and goes to the default branch.
        switch (special.getOrDefault("type", 0)) {
            case 3:
                FeedAdHelper3.showAd(x, y, w, h);
                break;
            case 4:
                FeedAdHelper4.showAd(x, y, w, h);
                break;
            case 5:
                FeedAdHelper5.showAd(x, y, w, h);
                break;
            default:
                SPOT.show(gravity, ration, rationType);
        }
    }

    public static void hideAd() {
        SPOT.hide();
    }
}
