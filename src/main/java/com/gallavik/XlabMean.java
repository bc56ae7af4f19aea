/*
 * Routes the game's ad, analytics, payment, exit and anti-addiction calls through one static
 * class. Most public methods read switches stored through SPUtils or the channel in Config, then
 * post the real work to the UI thread through ThreadUtils, often after a delay in milliseconds.
 * Many entry points share one throttle pattern: each owns a lastTime field and drops any call that
 * arrives within builtInCd (500 ms) of its last accepted call. The channel picks a plan, and the
 * Xiaomi plan gates banners and some reward paths on XlabHelper.notInShieldedArea. convertGravity
 * turns the game's small position codes into Android Gravity flags, and results reach the game
 * through XlabHelper callbacks, XlabHelper.CallBackFlag, payCallBackResult or an Action.
 */
package com.gallavik;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;

import com.gallavik.ad.BannerAdHelper;
import com.gallavik.ad.BannerAdHelper2;
import com.gallavik.ad.BannerAdHelper3;
import com.gallavik.ad.FeedAdHelper;
import com.gallavik.ad.FeedAdHelper2;
import com.gallavik.ad.FeedAdHelper3;
import com.gallavik.ad.FeedAdHelper4;
import com.gallavik.ad.FeedAdHelper5;
import com.gallavik.ad.FeedDialogAdHelper;
import com.gallavik.ad.FeedInterstitialAdHelper;
import com.gallavik.ad.HalfInterstitialAdHelper;
import com.gallavik.ad.InterstitialAdHelper;
import com.gallavik.ad.NativeAdHelper;
import com.gallavik.ad.NativeAdTimer;
import com.gallavik.ad.NativeAdTimer2;
import com.gallavik.ad.NativeDialogAdHelper;
import com.gallavik.ad.RewardVideoAdHelper;
import com.gallavik.auth.Auth;
import com.gallavik.internal.ActivityLifecycleTracker;
import com.gallavik.internal.Umeng;
import com.gallavik.promo.PromoSDK;
import com.gallavik.utils.AppUtils;
import com.gallavik.utils.LogUtils;
import com.gallavik.utils.SPUtils;
import com.gallavik.utils.ThreadUtils;
import com.gallavik.zay.ZayActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;

/**
 * Every member is static, so the throttle timestamps, the first-banner flag and the pay state are
 * shared by all callers for the life of the process.
 */
public class XlabMean {


    // Ad spot switch set by the game
    public static int GameControlAdType;

    //渠道方案
    private static final int NormalPlan = 0;
    /**
     * checkIsSpecial returns these plan codes, chosen from the part of Config.CHANNEL after the
     * first underscore; any other value there gives NormalPlan (0).
     */
    private static final int XiaoMiPlan = 1;
    private static final int MetaPlan = 2;

    /**
     * Values written into XlabHelper.CallBackFlag by the no-argument and int overloads of
     * showRewardVideoAdMean: 1 is set before the ad is shown, then 2 or 3 is set when the reward
     * result arrives.
     */
    public static final int REWARA_VIDEO_SHOW_ING = 1;
    public static final int REWARA_VIDEO_SHOW_SUCCESS = 2;
    public static final int REWARA_VIDEO_SHOW_FAIL = 3;

    /**
     * showPayMean resets this to 0 before opening the pay screen, and its waiter thread loops
     * until it reads 1 (success) or 2 (failure); volatile makes a write from another thread
     * visible to that loop.
     */
    public static volatile int payCallBackResult;

    /**
     * Read only by showBannerXiaoMiPlan; the first call there that passes the shielded-area check
     * clears it and also shows a top banner, so that extra banner appears once per process.
     */
    private static boolean isbannerFirst = true;

    //默认频率控制
    private static int builtInCd = 500;

    // Ad spot frequency control
    private static long lastTime00 = 0;
    /**
     * Each lastTimeNN holds the time in milliseconds of the last accepted call of one entry point,
     * and a rejected call leaves it unchanged. Example: a call at t=1000 is accepted, one at
     * t=1300 is dropped because 300 < 500, and one at t=1501 is accepted.
     */
    private static long lastTime01 = 0;
    private static long lastTime02 = 0;
    private static long lastTime03 = 0;
    private static long lastTime04 = 0;
    private static long lastTime06 = 0;
    private static long lastTime07 = 0;
    private static long lastTime08 = 0;
    private static long lastTime09 = 0;
    private static long lastTime10 = 0;
    private static long lastTime11 = 0;
    private static long lastTime12 = 0;
    private static long lastTime13 = 0;  // showRewardVideoAdMean(Action)频率
    private static long lastTime14 = 0;  // showRewardVideoAdMean()频率
    private static long lastTime15 = 0;  // showRewardVideoAdImplMean(int)频率

    //检查渠道
    public static int checkIsSpecial() {

        // Config.CHANNEL is expected in the form name_plan. Without an underscore the array has
        // one element, and reading index 1 throws ArrayIndexOutOfBoundsException.
        String[] result = Config.CHANNEL.split("_");

        String planId = result[1];

        // The comparison is exact and case-sensitive. For example, "abc_xiaomi" gives XiaoMiPlan
        // and "abc_Xiaomi" gives NormalPlan.
        if (planId.equals("xiaomi")) return XiaoMiPlan;

        if (planId.equals("233")) return MetaPlan;

        return NormalPlan;
    }

    //检查原生是否使用弹窗形式
    public static boolean checkNeedDialog() {
        // The stored value defaults to "0", and only the exact string "1" turns dialog-style
        // native ads on.
        String string = SPUtils.getString("native_use_dialog", "0");
        LogUtils.d("isNeedDialog is " + string);
        if (string.equals("1")){
            LogUtils.d("checkNeedDialog ym is true");
            return true;
        }
        return false;
    }

    //展示半弹窗sdk方法
    public static void showHalfInsertScreenMean(boolean isDelay, float time) {

        // The event is reported before the throttle check, so calls that are then dropped as too
        // frequent are still counted.
        XlabHelper.onEventCustom("AD_FULLSCREEN_CALL");

        long nowTime = System.currentTimeMillis();


        if (nowTime - lastTime00 < builtInCd) {

            XlabHelper.log("showHalfInsertScreenMean frequently");
            return;
        }
        lastTime00 = nowTime;

        // When isDelay is true the delay is fixed at 500 ms and time is ignored. When it is false,
        // time, truncated to whole milliseconds, is the delay.
        if (isDelay) {
            ThreadUtils.runOnUiThreadDelayed(() -> HalfInterstitialAdHelper.showAd(false), 500);
        } else {
            ThreadUtils.runOnUiThreadDelayed(() -> HalfInterstitialAdHelper.showAd(false), (long) time);
        }
    }

    //sdk的banner方法
    public static void showBannerAdMean(boolean isDelay, float time, int type) {

        // Reported before the throttle check, as in the other entry points, so a dropped call is
        // still counted.
        XlabHelper.onEventCustom("AD_BANNER_CALL");

        long nowTime = System.currentTimeMillis();


        if (nowTime - lastTime01 < builtInCd) {

            XlabHelper.log("showBannerAdMean frequently");
            return;
        }
        lastTime01 = nowTime;

        // Only the Xiaomi plan uses isDelay and time and checks the shielded area. Other plans
        // ignore both arguments and always show BannerAdHelper after 130 ms.
        if (checkIsSpecial() == XiaoMiPlan) {
            showBannerXiaoMiPlan(isDelay,time, type);
        }else {
            ThreadUtils.runOnUiThreadDelayed(() -> BannerAdHelper.showAd(convertGravity(type)), 130);
        }
    }

    //侧滑的banner方法
    public static void showBannerAdMean(int type, int adType, int delayType) {

        // When delayType is 1 the delegated overload reports AD_BANNER_CALL again, so that path
        // sends the event twice.
        XlabHelper.onEventCustom("AD_BANNER_CALL");

        if (delayType == 1){
            // Passes adType as the delay time and type as the position, with isDelay forced true.
            // For example, adType 300 on the Xiaomi plan delays the banner by 300 ms, while other
            // plans still use 130 ms.
            showBannerAdMean(true, adType ,type);
        }else {
            // Any stored orientation containing "landscape" counts as landscape; every other value
            // counts as portrait.
            boolean isPortrait =  !SPUtils.getString("AS_ORIENTATION").contains("landscape");
            // This default covers type 3 in portrait and every type not listed below. Only types 1
            // and 3 have a landscape variant, and types 2 and 4 to 7 give the same name in either
            // orientation.
            String AdType = "ShowFeedBottomBannerAd";
            switch (type) {
                case 1:{
                    AdType = isPortrait ? "ShowFeedTopBannerAd" : "ShowLandscapeFeedTopBannerAd";
                    break;
                }
                case 3:{
                    if (!isPortrait){
                        AdType ="ShowLandscapeFeedBottomBannerAd";
                    }
                    break;
                }
                case 2:{
                    AdType ="ShowFeedCenterBannerAd";
                    break;
                }
                case 4:{
                    AdType ="ShowFeedTopLeftBannerAd";
                    break;
                }
                case 5:{
                    AdType ="ShowFeedTopRightBannerAd";
                    break;
                }
                case 6:{
                    AdType ="ShowFeedBottomLeftBannerAd";
                    break;
                }
                case 7:{
                    AdType ="ShowFeedBottomRightBannerAd";
                    break;
                }
            }
            // This path has no throttle and only tells the game which spot name to show; no helper
            // is called here.
            XlabHelper.sendGameSpot(AdType);
        }
    }

    //侧滑的banner定点展示方法
    public static void showBannerAdMean(int type, int adType, int delayType,int x,int y,int w,int h) {

        XlabHelper.onEventCustom("AD_BANNER_CALL");

        if (delayType == 1){
            // delayType 1 falls back to the plain banner path, with adType used as the delay in
            // milliseconds.
            showBannerAdMean(true, adType ,type);
        }else {
            // Puts the rectangle into the event in x, y, h, w order. For example, x=10, y=20,
            // w=300, h=100 gives "Native_Special_type:4_x:10_y:20_h:100_w:300".
            GamePlan.ymAdEvent("showBannerAdMean","Native_Special_type:4_x:" + x + "_y:" + y + "_h:" + h + "_w:" + w);
        }
    }

    //移动banner
    public static void moveBannerAdMean(int type,int time) {

        long nowTime = System.currentTimeMillis();


        if (nowTime - lastTime02 < builtInCd) {
            XlabHelper.log("moveBannerAdMean frequently");
            return;
        }
        lastTime02 = nowTime;

        // On the Xiaomi plan, position 1 moves BannerAdHelper3 and other positions move
        // BannerAdHelper, matching where showBannerXiaoMiPlan put them.
        if (checkIsSpecial() == XiaoMiPlan) {
            moveBannerXiaoMiPlan( type, time);
        }else {
            ThreadUtils.runOnUiThread(() -> BannerAdHelper.moveBanner(convertGravity(type),time));
        }
    }

    //隐藏banner
    public static void hideBannerAdMean(boolean isDelay, float time) {

        long nowTime = System.currentTimeMillis();


        if (nowTime - lastTime03 < builtInCd) {

            XlabHelper.log("hideBannerAdMean frequently");
            return;
        }
        lastTime03 = nowTime;

        // With isDelay false the hides still go through the delayed queue, with a fixed 5 ms
        // delay.
        float finalTime = isDelay ? time : 5;

        // All three banner helpers are hidden whichever one is showing. The HideFeedBannerAd spot
        // below is sent at once, before these posted hides run.
        ThreadUtils.runOnUiThreadDelayed(BannerAdHelper::hideAd, (long) finalTime);
        ThreadUtils.runOnUiThreadDelayed(BannerAdHelper2::hideAd, (long) finalTime);
        ThreadUtils.runOnUiThreadDelayed(BannerAdHelper3::hideAd, (long) finalTime);
        XlabHelper.sendGameSpot("HideFeedBannerAd");
    }

    //展示两条banner
    public static void show2BannerAdMean(int type) {

        long nowTime = System.currentTimeMillis();


        if (nowTime - lastTime04 < builtInCd) {
            XlabHelper.log("show2BannerAdMean frequently");
            return;
        }
        lastTime04 = nowTime;

        // On the Xiaomi plan a call from a shielded area shows nothing, but it still updated
        // lastTime04 above.
        if (checkIsSpecial() == XiaoMiPlan) {
            if (XlabHelper.notInShieldedArea()) {
                actionShow2BannerAd( type);
            }
        }else {
            actionShow2BannerAd( type);
        }
    }

    //小米定制展banner
    private static void showBannerXiaoMiPlan(boolean isDelay, float time, int type) {

        // The caller has already updated its throttle timestamp, so a call blocked here by the
        // shielded-area check still counts toward the 500 ms limit.
        if (XlabHelper.notInShieldedArea()) {
            // The first call adds a top banner (code 1) on BannerAdHelper3, posted ahead of the
            // banner that was asked for. If type is also 1, the same helper gets a second show
            // request.
            if (isbannerFirst) {
                isbannerFirst = false;

                ThreadUtils.runOnUiThread(() -> BannerAdHelper3.showAd(convertGravity(1)));
            }

            // Top banners (type 1) belong to BannerAdHelper3 and every other position to
            // BannerAdHelper. The move path depends on this same split.
            if (type == 1) {
                if (isDelay) {
                    ThreadUtils.runOnUiThreadDelayed(() -> BannerAdHelper3.showAd(convertGravity(type)), (long) time);
                } else {
                    ThreadUtils.runOnUiThread(() -> BannerAdHelper3.showAd(convertGravity(type)));
                }
            } else {
                if (isDelay) {
                    ThreadUtils.runOnUiThreadDelayed(() -> BannerAdHelper.showAd(convertGravity(type)), (long) time);
                } else {
                    ThreadUtils.runOnUiThread(() -> BannerAdHelper.showAd(convertGravity(type)));
                }
            }
        }
    }

    //小米定制移动banner
    private static void moveBannerXiaoMiPlan( int type, int time) {
        if (XlabHelper.notInShieldedArea()){

            if (type == 1){

                ThreadUtils.runOnUiThread(() -> BannerAdHelper3.moveBanner(convertGravity(type), time));
            }else {

                ThreadUtils.runOnUiThread(() -> BannerAdHelper.moveBanner(convertGravity(type), time));
            }

        }
    }

    //展示2个banner的具体方法
    private static void actionShow2BannerAd(int type) {

        // The vertical placement comes from type: 1 is top, 2 is center, 3 is bottom, and any
        // other value keeps LEFT. The horizontal side is added separately for each helper below.
        int gravity = Gravity.LEFT;

        switch (type){

            case 1: gravity = Gravity.TOP;
                break;

            case 2: gravity = Gravity.CENTER_VERTICAL;
                break;

            case 3: gravity = Gravity.BOTTOM;
                break;
        }

        int finalGravity = gravity;
        // Two banners are shown side by side, one at START and one at END with the same vertical
        // gravity. For example, type 3 gives START|BOTTOM and END|BOTTOM.
        ThreadUtils.runOnUiThread(() -> BannerAdHelper.showAd(Gravity.START | finalGravity));
        ThreadUtils.runOnUiThread(() -> BannerAdHelper2.showAd(Gravity.END | finalGravity));

    }

    //展示原生方法
    public static void showNativeAdMean(int type, int delayType, int adType,int x,int y,int w,int h) {

        XlabHelper.onEventCustom("AD_NATIVE_CALL");

        // For adType 3, the stored two_ad_insert_chance is a percentage. With a chance of 30, a
        // random value from 0 to 99 below 30 shows an interstitial instead, about 30% of calls. A
        // chance of 0 never does and 100 always does.
        if (adType == 3) {

            int result1 = SPUtils.getInt("two_ad_insert_chance");

            XlabHelper.log("showNativeAdMean.online chance is " + result1);

            int random = new Random().nextInt(100);

            XlabHelper.log("showNativeAdMean.randow is " + random);

            if (random < result1) {

                XlabHelper.log("showNativeAdMean." + "use inter ad");

                XlabHelper.showInterstitialAd();

                return;
            }

        }

        // The stored is_native_spot_use_feed value overrides the caller: "1" forces the feed path
        // (2) and "2" forces the normal path (1). Any other value keeps adType, so an adType of 3
        // that lost the roll above takes the feed path.
        int result = 1;

        String string = SPUtils.getString("is_native_spot_use_feed");

        if (string.equals("1")) {

            result = 2;

        }else if (string.equals("2")) {

            result = 1;
        }else {
            result = adType;
        }

        if (result == 1) {

            // delayType is passed on as the delay in milliseconds. The ad type "0" does not
            // contain "Special", so the detailed overload takes its feed branch only when type is
            // 100 or more.
            showNativeAdMean(true, type, delayType, 0, 0, "0");

        }else {

            XlabHelper.log("showNativeAdMean." + "use feed ad");
            // A rectangle of all zeros asks the game for its default feed spot. Any non-zero field
            // sends the coordinates as a type-5 event instead.
            if(x==0&&y==0&&w==0&&h==0){
                XlabHelper.sendGameSpot("ShowFeedNativeAd");
            }else {
                GamePlan.ymAdEvent("showNativeAdMean","Native_Special_type:5_x:" + x + "_y:" + y + "_h:" + h + "_w:" + w);
            }
        }
    }

    //展示原生具体方法
    public static void showNativeAdMean(boolean isDelay, int type, float time,int ration, int rationType, String adType) {

        // Without isDelay the given time is replaced by 10 ms.
        if (!isDelay){
            time = 10;
        }
        // A type of 100 or more passes through convertGravity unchanged and, like any ad type
        // containing "Special", goes to the feed helpers. All other calls go to the plain native
        // helpers.
        if (adType.contains("Special") || type >= 100){
            if (checkNeedDialog()){
                XlabHelper.log("showNativeAdMean." + "use feed dialog ad");
                ThreadUtils.runOnUiThreadDelayed(() -> FeedDialogAdHelper.showAd(convertGravity(type), ration, rationType, 0, adType), (long) time);
            }else {
                XlabHelper.log("showNativeAdMean." + "use feed ad");
                ThreadUtils.runOnUiThreadDelayed(() -> FeedAdHelper.showAd(convertGravity(type), ration, rationType, 0 , adType), (long) time);
            }
        }else{
            if (checkNeedDialog()) {
                XlabHelper.log("showNativeAdMean." + "use normal ad");
                // The dialog native ad always waits 2300 ms, whatever time was given.
                ThreadUtils.runOnUiThreadDelayed(() -> NativeDialogAdHelper.showAd(convertGravity(type), ration, rationType), 2300);
            }else {
                XlabHelper.log("showNativeAdMean." + "use normal dialog ad");
                ThreadUtils.runOnUiThreadDelayed(() -> NativeAdHelper.showAd(convertGravity(type), ration, rationType), (long) time);
            }
        }
    }

    //展示信息流方块
    public static void showSquareAdMean(int type, int adType, int delayType,int x,int y,int w,int h) {

        if (delayType == 1){

            // delayType 1 only writes a log line and shows nothing.
            LogUtils.d(true, "SquareAd\u6682\u4e0d\u652f\u6301TYPE_NORMAL");
        }else {

            // Any other delayType forwards the rectangle as a type-3 event, in the same x, y, h, w
            // order as the other special events.
            GamePlan.ymAdEvent("showSquareAdMean","Native_Special_type:3_x:" + x + "_y:" + y + "_h:" + h + "_w:" + w);
        }
    }

    //原生形式展示信息流方块
    public static void showNativeSquareAdMean(int type,float time, String adType) {

        long nowTime = System.currentTimeMillis();


        // Square, banner and insert each have their own timestamp, so one of each can be shown
        // within the same 500 ms.
        if (nowTime - lastTime10 < builtInCd) {

            XlabHelper.log("showNativeSquareAdMean frequently");
            return;
        }
        lastTime10 = nowTime;


        // A time of 0 becomes 10 ms, and any other value is used as the delay. The same rule
        // applies to the two methods below.
        float finalTime = time == 0 ? 10 : time;

        ThreadUtils.runOnUiThreadDelayed(() -> FeedAdHelper.showAd(convertGravity(type), 0, 0, 0 , adType), (long) finalTime);
    }

    //原生形式展示banner
    public static void showNativeBannerAdMean(int type, float time, String adType) {

        long nowTime = System.currentTimeMillis();


        if (nowTime - lastTime11 < builtInCd) {

            XlabHelper.log("showNativeSquareAdMean frequently");
            return;
        }
        // Uses FeedAdHelper with a zero ration, rationType and extra argument, exactly as the
        // square and insert methods do; only the throttle field and adType differ.
        lastTime11 = nowTime;


        float finalTime = time == 0 ? 10 : time;

        ThreadUtils.runOnUiThreadDelayed(() -> FeedAdHelper.showAd(convertGravity(type), 0, 0, 0 , adType), (long) finalTime);

    }

    //原生形式展示插屏
    public static void showNativeInsertAdMean(int type, float time, String adType) {

        long nowTime = System.currentTimeMillis();


        if (nowTime - lastTime12 < builtInCd) {

            XlabHelper.log("showNativeSquareAdMean frequently");
            return;
        }
        lastTime12 = nowTime;


        float finalTime = time == 0 ? 10 : time;

        ThreadUtils.runOnUiThreadDelayed(() -> FeedAdHelper.showAd(convertGravity(type), 0, 0, 0, adType), (long) finalTime);

    }

    //隐藏原生
    public static void hideNativeAdMean(boolean isDelay, float time) {

        // The plain hide also clears FeedAdHelper5. hideSquareAdMean below clears FeedAdHelper3
        // instead.
        hideNativeAdMean(isDelay, time, "type5");
    }

    //隐藏方块
    public static void hideSquareAdMean(boolean isDelay, float time) {

        hideNativeAdMean(isDelay, time, "type3");
    }

    //隐藏原生的方法
    public static void hideNativeAdMean(boolean isDelay, float time, String type) {

        long nowTime = System.currentTimeMillis();


        if (nowTime - lastTime06 < builtInCd) {
            XlabHelper.log("hideNativeAdMean frequently");
            return;
        }
        lastTime06 = nowTime;

        // With isDelay false the hides are posted with a fixed 10 ms delay.
        float finalTime = isDelay ? time : 10;

        // These four helpers are hidden on every call. The type string decides which of
        // FeedAdHelper3 to 5 are also hidden: "All" hides all three, "AllExcludeType4" hides 3 and
        // 5, and "typeN" hides only N. Any other string hides only these four.
        ThreadUtils.runOnUiThreadDelayed(NativeAdHelper::hideAd, (long) finalTime);
        ThreadUtils.runOnUiThreadDelayed(FeedAdHelper::hideAd, (long) finalTime);
        ThreadUtils.runOnUiThreadDelayed(FeedAdHelper2::hideAd, (long) finalTime);
        ThreadUtils.runOnUiThreadDelayed(FeedDialogAdHelper::hideAd, (long) finalTime);
        switch (type){
            case "All":
                XlabHelper.log("hideNativeAdMean All");
                ThreadUtils.runOnUiThreadDelayed(FeedAdHelper3::hideAd, (long) finalTime);
                ThreadUtils.runOnUiThreadDelayed(FeedAdHelper4::hideAd, (long) finalTime);
                ThreadUtils.runOnUiThreadDelayed(FeedAdHelper5::hideAd, (long) finalTime);
                break;
            case "AllExcludeType4":
                XlabHelper.log("hideNativeAdMean AllExcludeType4");
                ThreadUtils.runOnUiThreadDelayed(FeedAdHelper3::hideAd, (long) finalTime);
                ThreadUtils.runOnUiThreadDelayed(FeedAdHelper5::hideAd, (long) finalTime);
                break;
            case "type5":
                XlabHelper.log("hideNativeAdMean type5");
                ThreadUtils.runOnUiThreadDelayed(FeedAdHelper5::hideAd, (long) finalTime);
                break;
            case "type4":
                XlabHelper.log("hideNativeAdMean type4");
                ThreadUtils.runOnUiThreadDelayed(FeedAdHelper4::hideAd, (long) finalTime);
                break;
            case "type3":
                XlabHelper.log("hideNativeAdMean type3");
                ThreadUtils.runOnUiThreadDelayed(FeedAdHelper3::hideAd, (long) finalTime);
                break;
        }
    }

    //展示插屏
    public static void showFeedInterstitialAdMean() {

        long nowTime = System.currentTimeMillis();


        if (nowTime - lastTime07 < builtInCd) {

            XlabHelper.log("showFeedInterstitialAdMean frequently");
            return;
        }
        lastTime07 = nowTime;

        // Posted to the UI thread with no delay.
        ThreadUtils.runOnUiThread(FeedInterstitialAdHelper::showAd);
    }

    //是否有加载插屏
    public static boolean isInterstitialAdLoadedMean() {
        // When no ad is ready this starts a load but still returns false, so a later call can find
        // it loaded. The result always describes the state before the load.
        boolean isAdLoaded = InterstitialAdHelper.isAdLoaded();
        if (!isAdLoaded) {
            InterstitialAdHelper.loadAd();
        }
        return isAdLoaded;
    }

    //展示插屏
    public static void showInterstitialAdMean(boolean isDelay, float time, boolean isDirety, String one, String triple) {

        XlabHelper.onEventCustom("AD_FULLSCREEN_CALL");

        long nowTime = System.currentTimeMillis();


        if (nowTime - lastTime08 < builtInCd) {

            XlabHelper.log("showInterstitialAdMean frequently");
            return;
        }
        lastTime08 = nowTime;

        // Unlike the half-screen method, isDelay true here really uses time as the delay, and
        // false shows at once. The other arguments go to InterstitialAdHelper unchanged.
        if (isDelay) {
            ThreadUtils.runOnUiThreadDelayed(() -> InterstitialAdHelper.showAd(isDirety, 0, one, triple), (long) time);
        } else {
            ThreadUtils.runOnUiThread(() -> InterstitialAdHelper.showAd(isDirety, 0, one, triple));
        }
    }

    //判断是否有获取激励视频
    public static boolean isRewardVideoAdLoadedMean() {
        boolean isAdLoaded = RewardVideoAdHelper.isAdLoaded();
        // A reward video id of "0" makes this report true without loading anything. The loaded
        // state is still read first.
        if (Config.AD_ID_REWARD_VIDEO.equals("0")) {
            return true;
        }
        if (!isAdLoaded) {
            RewardVideoAdHelper.loadAd();
        }
        return isAdLoaded;
    }

    //展示定时原生播放策略
    public static void intervalNativeAdMean(int time1, int type, boolean twoDegrees, int adPlanType, int adType) {

        long nowTime = System.currentTimeMillis();


        if (nowTime - lastTime09 < builtInCd) {

            XlabHelper.log("intervalNativeAdMean frequently");
            return;
        }
        lastTime09 = nowTime;

        // The Xiaomi plan, or a stored nativity_timer_use_feed of 1, selects NativeAdTimer2;
        // otherwise NativeAdTimer is used. Both get the same arguments with the position
        // converted.
        int value = SPUtils.getInt("nativity_timer_use_feed", 0);

        if (checkIsSpecial() == XiaoMiPlan) {
            ThreadUtils.runOnUiThread(() -> NativeAdTimer2.start(time1, convertGravity(type), twoDegrees, adPlanType, adType));
        } else if (value == 1) {
            ThreadUtils.runOnUiThread(() -> NativeAdTimer2.start(time1, convertGravity(type), twoDegrees, adPlanType, adType));
        } else {
            ThreadUtils.runOnUiThread(() -> NativeAdTimer.start(time1, convertGravity(type), twoDegrees, adPlanType, adType));
        }
    }

    //判断是否不在屏蔽区域
    public static boolean notInShieldedAreaMean() {

        // An empty stored list means no area is shielded, so the result is true.
        String citys = SPUtils.getString("shielded_area", "");
        if (citys.equals("")) {
            XlabHelper.log("notInShieldedAreaMean." + "Is null,true");
            return true;
        }
        try {
            // The stored value is a JSON array of area names. Spaces are removed from each entry,
            // which is then compared without case to Auth.getCurCity(). For example, ["ab c"]
            // matches a current city "ABC". An entry "cn" shields every city.
            JSONArray jsonArray = new JSONArray(citys);
            for (int i = 0; i < jsonArray.length(); i++) {
                String shieldedCity = jsonArray.getString(i);
                if (shieldedCity == null) {
                    XlabHelper.log("notInShieldedAreaMean." + "c is null,false");
                    return false;
                }
                if (Auth.getCurCity().equalsIgnoreCase(shieldedCity.replace(" ", "")) || "cn".equals(shieldedCity.replace(" ", ""))) {
                    XlabHelper.log("notInShieldedAreaMean." + "city.false");
                    return false;
                }
            }
            XlabHelper.log("notInShieldedAreaMean." + "true");
            return true;
        } catch (Exception e) {
            XlabHelper.log("notInShieldedAreaMean." + "Is error,true");
            XlabHelper.log("notInShieldedAreaMean." + "Is end,false");
            return false;
        }
    }

    //获取渠道名字
    public static String getChannelNameMean() {
        // The channel name is the part before the first underscore. Unlike checkIsSpecial, this
        // also works when there is no underscore, because split then returns the whole string.
        String[] result = Config.CHANNEL.split("_");
        String channelName = result[0];
        // Only the exact "xiaomi" is renamed to "XiaoMi"; other names are returned as they are.
        if (channelName.equals("xiaomi")) {
            channelName = "XiaoMi";
        }
        XlabHelper.log("channelName is " + channelName);
        return channelName;
    }

    //获取参数
    public static String getControlParametersMean(String key) {

        // Returns whatever SPUtils.getString(key) gives, with no default of its own.
        String parameter = SPUtils.getString(key);
        XlabHelper.log("Get control parameters = " + parameter);
        return parameter;
    }

    //记录次留次日留存数据
    public static void onEventRegisterMean() {

        // The persisted flag means the register event is sent once per install, not once per
        // launch.
        boolean isRegisterDay = SPUtils.getBoolean("register", false);
        if (!isRegisterDay) {
            SPUtils.put("register", true);
            PromoSDK.onEventRegister();
            XlabHelper.log("onEventRegister");
        }

        // The gap is counted in calendar days using the day of the year. For example, an install
        // on day 100 and a launch on day 101 give 1.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int currentDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTime(new Date(AppUtils.getFirstInstallTime(Xlab.getContext())));
        int installDay = calendar.get(Calendar.DAY_OF_YEAR);
        boolean isNextDayStay = SPUtils.getBoolean("onNextDayStay", false);
        // The calendar holds the install date: an install on the last day of a year is a day before the first day of the next
        int dayDistance = currentDay - installDay + (currentDay < installDay ? calendar.getActualMaximum(Calendar.DAY_OF_YEAR) : 0);
        // Next-day retention is reported only when the gap is exactly one day, and only once. A
        // user who first returns two days after install never triggers it.
        if (!isNextDayStay && dayDistance == 1) {
            SPUtils.put("onNextDayStay", true);
            PromoSDK.onNextDayStay();
        }
    }

    //游戏付费接口
    public static void onEventPurchaseMean() {
        PromoSDK.onEventPurchase();
    }

    public static void onEventCustomMean(String key, String keyOne, String valueOne) {

        // Type 0 sends the event to both Umeng and PromoSDK.
        onEventCustomMean(0, key, keyOne, valueOne);
    }

    //单个参数自定义事件上报
    public static void onEventCustomMean(String key) {

        onEventCustomMean(0, key);
    }

    //按类型上报单个参数事件
    public static void onEventCustomMean(int typeValue, String eventId) {

        // Type 1 reports only to Umeng and type 2 only to PromoSDK. 0 and every other value report
        // to both.
        if (typeValue == 0) {
            Umeng.upEvent(Xlab.getContext(), eventId);
            PromoSDK.eventLog(eventId);
        } else if (typeValue == 1) {
            Umeng.upEvent(Xlab.getContext(), eventId);
        } else if (typeValue == 2) {
            PromoSDK.eventLog(eventId);
        } else {
            Umeng.upEvent(Xlab.getContext(), eventId);
            PromoSDK.eventLog(eventId);
        }
    }

    //具体自定义上报
    public static void onEventCustomMean(int typeValue, String key, String keyOne, String valueOne) {

        // Uses the same type rules as the single-key overload, with one key-value pair attached.
        if (typeValue == 0) {
            Umeng.upEvent(Xlab.getContext(), key, keyOne, valueOne);
            PromoSDK.eventLog(key, keyOne, valueOne);
        } else if (typeValue == 1) {
            Umeng.upEvent(Xlab.getContext(), key, keyOne, valueOne);
        } else if (typeValue == 2) {
            PromoSDK.eventLog(key, keyOne, valueOne);
        } else {
            Umeng.upEvent(Xlab.getContext(), key, keyOne, valueOne);
            PromoSDK.eventLog(key, keyOne, valueOne);
        }
    }

    //游戏退出接口
    public static void appExitMean() {

        // The current activity is looked up when the posted task runs, not when this is called. If
        // there is none, the exit request is dropped.
        ThreadUtils.runOnUiThread(() -> {
            Activity context = ActivityLifecycleTracker.getCurrentActivity();
            if (context == null) {
                return;
            }
            PromoSDK.appExit(context);
        });
    }

    //游戏退出接口
    public static boolean appExitWithCallBackMean() {
        // On a channel containing "xiaomi" this starts the SDK exit and returns false. Any other
        // channel does nothing and returns true.
        if (Config.CHANNEL.contains("xiaomi")){
            appExitMean();
            return false;
        }else {
            return true;
        }
    }

    //健康游戏忠告接口
    public static void showAntiAddictionTipsMean() {

        // Tips are shown only when the enable switch is true and the shown flag is still false.
        boolean isAntiAddictionTips = SPUtils.getBoolean("SHOW_ANTI_ADDICTION_TIPS", false);
        if (!isAntiAddictionTips) {
            XlabHelper.log("showAntiAddictionTipsMean,PREF_SHOW_ANTI_ADDICTION_TIPS is false,return");
            return;
        }
        boolean isAntiAddictionTipsShown = SPUtils.getBoolean("showantiaddictiontips", false);
        if (isAntiAddictionTipsShown) {
            XlabHelper.log("showAntiAddictionTipsMean,PREF_SHOWANTIADDICTIONTIPS is true,return");
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            Activity context = ActivityLifecycleTracker.getCurrentActivity();
            if (context == null) {
                return;
            }
            Auth.showAntiAddictionTips(context);

            // The shown flag is set only after the tips were actually shown. If no activity was
            // found, nothing is stored and the next call tries again.
            SPUtils.put("showantiaddictiontips", true);
        });
    }

    //防沉迷接口
    public static void showAuthenticationDialogMean() {

        // The dialog waits 1000 ms and then uses whatever activity is current at that moment.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            Activity context = ActivityLifecycleTracker.getCurrentActivity();
            if (context == null) {
                XlabHelper.log("show authentication dialog return");
                return;
            }

            // This check reads Config.getId("AS_CHANNEL"), not Config.CHANNEL, and skips the
            // dialog for any channel containing "huawei".
            String channel = Config.getId("AS_CHANNEL");
            if (channel.contains("huawei")) {
                XlabHelper.log("show authentication dialog return");
                return;
            }

            // The stored city defaults to an empty string when none was saved.
            String cityString = SPUtils.getString("AUTH_CITY","");

            Auth.showAuthenticationDialog(context,cityString);
        }, 1000);
    }

    //展示激励视频
    public static void showRewardVideoAdMean(XlabHelper.Action action) {

        long nowTime = System.currentTimeMillis();


        if (nowTime - lastTime13 < builtInCd) {
            XlabHelper.log("showRewardVideoAd frequently");
            return;
        }
        lastTime13 = nowTime;

        XlabHelper.log(Config.AD_ID_REWARD_VIDEO);

        XlabHelper.onEventCustom("AD_REWARD_CALL");

        ThreadUtils.runOnUiThread(() -> {
            // With a reward video id of "0", a non-null action is rewarded at once without any ad.
            // With a null action, execution continues and a real ad is shown.
            if (Config.AD_ID_REWARD_VIDEO.equals("0") && action != null) {
                action.onReward(true);
                return;
            }
            // The Xiaomi check here is a substring test on the whole channel, not checkIsSpecial.
            // Inside a shielded area the real reward video plays. Outside it, a native ad is shown
            // and the action is rewarded true at once, whether or not anything was watched.
            if (Config.CHANNEL.contains("xiaomi")) {
                if (!XlabHelper.notInShieldedArea()){
                    RewardVideoAdHelper.showAd(reward -> {
                        if (action != null) {
                            action.onReward(reward);
                        }
                    });
                }else{
                    XlabHelper.log("showRewardVideoAd use NativeAd,and at once callback onReward true");
                    XlabHelper.showNativeAd(2);
                    if (action != null) {
                        action.onReward(true);
                    }
                }
            } else {
                RewardVideoAdHelper.showAd(reward -> {
                    if (action != null) {
                        action.onReward(reward);
                    }
                });
            }
        });
    }

    /**
     * This overload has no throttle, and type 2 takes the shielded-area branch on any channel.
     * Every other type always plays the real reward video.
     */
    public static void showRewardVideoAdMean(XlabHelper.Action action, int type) {

        XlabHelper.log(Config.AD_ID_REWARD_VIDEO);

        XlabHelper.onEventCustom("AD_REWARD_CALL");

        ThreadUtils.runOnUiThread(() -> {
            if (Config.AD_ID_REWARD_VIDEO.equals("0") && action != null) {
                action.onReward(true);
                return;
            }
            if (type == 2) {
                if (!XlabHelper.notInShieldedArea()){
                    RewardVideoAdHelper.showAd(reward -> {
                        if (action != null) {
                            action.onReward(reward);
                        }
                    });
                }else{
                    XlabHelper.log("showRewardVideoAd use NativeAd,and at once callback onReward true");
                    XlabHelper.showNativeAd(2);
                    if (action != null) {
                        action.onReward(true);
                    }
                }
            } else {
                RewardVideoAdHelper.showAd(reward -> {
                    if (action != null) {
                        action.onReward(reward);
                    }
                });
            }
        });
    }

    //激励视频回调函数
    public static void showRewardVideoAdImplMean() {

        // This overload has no throttle. Every result goes to XlabHelper.rewarded, and a reward
        // video id of "0" rewards true without an ad.
        XlabHelper.onEventCustom("AD_REWARD_CALL");

        ThreadUtils.runOnUiThread(() -> {

            XlabHelper.log(Config.AD_ID_REWARD_VIDEO);

            if (Config.AD_ID_REWARD_VIDEO.equals("0")) {
                XlabHelper.rewarded(true);
                return;
            }
            RewardVideoAdHelper.showAd(XlabHelper::rewarded);
        });
    }

    //按类型展示激励视频并回调
    public static void showRewardVideoAdImplMean(int type) {

        long nowTime = System.currentTimeMillis();


        if (nowTime - lastTime15 < builtInCd) {
            XlabHelper.log("showRewardVideoAdImpl frequently");
            return;
        }
        lastTime15 = nowTime;

        XlabHelper.onEventCustom("AD_REWARD_CALL");

        ThreadUtils.runOnUiThread(() -> {

            XlabHelper.log(Config.AD_ID_REWARD_VIDEO);

            if (Config.AD_ID_REWARD_VIDEO.equals("0")) {
                XlabHelper.rewarded(true);
                return;
            }
            // Type 2 follows the same shielded-area rule as the Action overloads: inside a
            // shielded area a real video plays, outside it a native ad is shown and the reward is
            // true at once.
            if (type == 2) {
                if (!XlabHelper.notInShieldedArea()){
                    RewardVideoAdHelper.showAd(XlabHelper::rewarded);
                }else{
                    XlabHelper.showNativeAd(2);
                    XlabHelper.rewarded(true);
                }
            } else {
                RewardVideoAdHelper.showAd(XlabHelper::rewarded);
            }
        });
    }

    /**
     * The game reads the result by polling XlabHelper.CallBackFlag: it is 1 from this call until
     * the ad reports 2 (rewarded) or 3 (not rewarded). No check for a reward video id of "0" is
     * made here.
     */
    public static void showRewardVideoAdMean() {

        long nowTime = System.currentTimeMillis();


        if (nowTime - lastTime14 < builtInCd) {
            XlabHelper.log("showRewardVideoAd frequently");
            return;
        }
        lastTime14 = nowTime;

        XlabHelper.log(Config.AD_ID_REWARD_VIDEO);

        XlabHelper.onEventCustom("AD_REWARD_CALL");

        XlabHelper.CallBackFlag = REWARA_VIDEO_SHOW_ING;

        ThreadUtils.runOnUiThread(() -> RewardVideoAdHelper.showAd(reward -> {
            if (reward) {
                XlabHelper.CallBackFlag = REWARA_VIDEO_SHOW_SUCCESS;
            } else {
                XlabHelper.CallBackFlag = REWARA_VIDEO_SHOW_FAIL;
            }
        }));
    }

    /**
     * This overload has no throttle. Type 2 shows a native ad and sets success at once, with no
     * shielded-area check; other types wait for the reward video result.
     */
    public static void showRewardVideoAdMean(int type) {

        XlabHelper.log(Config.AD_ID_REWARD_VIDEO);

        XlabHelper.onEventCustom("AD_REWARD_CALL");

        XlabHelper.CallBackFlag = REWARA_VIDEO_SHOW_ING;

        ThreadUtils.runOnUiThread(() -> {

            if (type == 2) {
                XlabHelper.showNativeAd(2);
                XlabHelper.CallBackFlag = REWARA_VIDEO_SHOW_SUCCESS;
            } else {
                RewardVideoAdHelper.showAd(reward -> {
                    if (reward) {
                        XlabHelper.CallBackFlag = REWARA_VIDEO_SHOW_SUCCESS;
                    } else {
                        XlabHelper.CallBackFlag = REWARA_VIDEO_SHOW_FAIL;
                    }
                });
            }
        });
    }

    //sdk付费接口
    public static void showPayMean(String goodsName, String price, String adSwitchType, XlabHelper.Action action) {
        // An activity is needed to open the pay screen. Without one the call returns, and the
        // flags and callback are left untouched.
        ThreadUtils.runOnUiThread(() -> {
            Activity context = ActivityLifecycleTracker.getCurrentActivity();
            if (context == null) {

                LogUtils.d("showPayMean currentActivity is null,return");
                return;
            }
            // The ad switch is applied before paying; a non-numeric adSwitchType throws
            // NumberFormatException inside this UI task, and the pay screen is then never opened.
            XlabMean.setAdSwitchTypeMean(adSwitchType);
            // XlabHelper.iPayCallBack goes from 1 (pending) to 2 (paid) or 3 (failed).
            // payCallBackResult is cleared so that a result left from an earlier payment cannot
            // end the new wait.
            XlabHelper.iPayCallBack = 1;
            payCallBackResult = 0;
            Intent intent = new Intent();
            intent.putExtra("goods_name", goodsName);
            intent.putExtra("goods_price", price);
            intent.setClass(context, ZayActivity.class);
            context.startActivity(intent);
            // Waits until the pay screen reports a result, then calls back
            class PayResultWaiter implements Runnable {

                @Override
                public void run() {
                    boolean waiting = true;
                    while (waiting) {

                        if (payCallBackResult == 1) {

                            XlabHelper.iPayCallBack = 2;
                            if (action != null) {
                                action.onReward(true);
                            }
                            waiting = false;
                        } else if (payCallBackResult == 2) {

                            XlabHelper.iPayCallBack = 3;
                            if (action != null) {
                                action.onReward(false);
                            }
                            waiting = false;
                        }
                    }
                }
            }
            // The waiter starts after the pay screen was requested, so it watches only this
            // payment's result.
            new Thread(new PayResultWaiter()).start();
        });
    }

    //单个游戏控制广告开关
    public static void setAdSwitchTypeMean(String type) {
        // Integer.parseInt throws NumberFormatException for a value that is not a plain integer,
        // such as "" or "1a".
        GameControlAdType = Integer.parseInt(type);
    }

    public static boolean isRemoveAllAdMean() {

        // The stored switch defaults to true, so ads stay on unless game_control_ad_switch has
        // been saved as false.
        return !SPUtils.getBoolean("game_control_ad_switch", true);
    }

    /**
     * Maps 1 to top center, 3 to bottom center, and 4 to 7 to the four corners. 2, 0, negative
     * values and anything else below 100 become CENTER, while 100 and above are returned
     * unchanged. For example, 6 gives START|BOTTOM and 150 stays 150.
     */
    public static int convertGravity(int type) {

        switch (type) {
            case 1: { // 顶部
                type = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            }
            // Case 2 falls through into default, where the value is below 100 and so becomes
            // Gravity.CENTER.
            case 2: { // 居中
            }
            default: {
                // Codes of 100 or more are not gravities and pass through unchanged, which lets
                // the type >= 100 feed branch of showNativeAdMean hand them to the feed helpers.
                if (type >= 100) {
                    break;
                }
                type = Gravity.CENTER;
                break;
            }
            case 3: { // 底部居中
                type = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            }
            case 4: { // 左上
                type = Gravity.START | Gravity.TOP;
                break;
            }
            case 5: { // 右上
                type = Gravity.END | Gravity.TOP;
                break;
            }
            case 6: { // 左下
                type = Gravity.START | Gravity.BOTTOM;
                break;
            }
            case 7: { // 右下
                type = Gravity.END | Gravity.BOTTOM;
                break;
            }
        }
        return type;
    }


}
