package com.gallavik;

public class GamePlan {

    // adType describes a "Special" ad, e.g. "Native_Special_type:3_x:10_y:20_h:200_w:300"
    public static void ymAdEvent(String from, String adType) {
        XlabHelper.log(from + " ymAdEvent " + adType);
        // Only the adType string places the ad; the other arguments stay zero.
        XlabMean.showNativeAdMean(false, 0, 0, 0, 0, adType);
    }
}
