/*
 * Collects the app name, SDK keys, analytics channels and ad slot ids read by the ad and SDK
 * bridge code, so they can be changed in one place. Most are compile-time constants, so callers
 * compiled against them hold copies of the values.
 */
package com.belvilin.ads;

public class Constants {

    public static final String APP_NAME = "军团大战";

    public static final String SDK_APPKEY = "YOUR_MI_APPKEY";
    public static final String SDK_APPID = "YOUR_MI_APPID";
    public static final String SDK_AD_APPKEY = "YOUR_MI_APPID";

    //友盟
    public static final String APP_YM__APPKEY = "YOUR_UMENG_APPKEY";
    public static final String APP_YM__CHANNEL="xiaomi";
    public static final String APP_YM__PUSHSECRET="";

    //talkingdata
    public static final String APP_TD_APPID = "YOUR_TALKINGDATA_APPID";
    public static final String APP_TD_CHANNEL="xiaomi";

    // 热云
    public static final String APP_RY_APPKEY = "YOUR_REYUN_APPKEY";
    public static final String APP_RY_CHANNEL = "320110";
    // bannerId
    public static final String AD_BANNER_TAG_ID = "YOUR_BANNER_TAG_ID";

    //插屏
    public static final String INTERSTITIAL_POS_ID2 = "YOUR_INTERSTITIAL_POS_ID";

    public static final String AD_FEED_TAG_ID = "YOUR_FEED_TAG_ID";
    /**
     * Unlike the other ids, the two reward-video ids are not final, so they are not inlined into
     * callers and can be reassigned at runtime; every reader sees the current value.
     */
    public static String AD_REWARD_VIDEO_HORIZONTAL_TAG_ID = "YOUR_REWARD_VIDEO_TAG_ID";
    public static String AD_REWARD_VIDEO_TAG_ID = "YOUR_REWARD_VIDEO_TAG_ID";

    // bannerId
    public static final String Ad_TemplateBanner_TAG_ID = "YOUR_TEMPLATE_BANNER_TAG_ID";

    public static final String Ad_Template_TAG_ID = "YOUR_TEMPLATE_TAG_ID";
    public static final String Ad_Template_TAG_ID2 = "YOUR_TEMPLATE_TAG_ID2";
    public static final String Ad_Template_TAG_ID3 = "YOUR_TEMPLATE_TAG_ID3";

    public static final String FullRewardAd_VIDEO_ID = "YOUR_INTERSTITIAL_POS_ID";
}
