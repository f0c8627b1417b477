/*
 * Drives every ad format the game uses through one shared manager: banners, full-screen
 * interstitials, rewarded videos, native feed ads, two template ad slots and a template
 * interstitial. Most formats follow the same cycle: build a loader, fill an MMAdConfig, call load,
 * then either show the ad in the callback or store it in a field so that the next show call can
 * use it at once. A show call that finds a stored ad shows it, clears the field and starts a new
 * preload. Results go back through PolyProxy.GameEvent and PolyProxy.callbackUnity. All state sits
 * in instance fields of the single object, and several formats share fields: mActivity is
 * overwritten by most entry points and later read by the rewarded-video callbacks and the
 * 15-second timer, and the banner wrapper in view is hidden whenever a template ad is shown.
 */
package com.belvilin.ads;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvilin.ads.unity.PolyProxy;
import com.jxhy.warofrafts.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * No field is guarded by a lock. The show and close entry points post their work with
 * runOnUiThread, while the plain load methods run on the caller's thread.
 */
public class WLSDKManager {

    private static final String TAG = "wlsdk";

    /**
     * Created eagerly when the class loads; with the private constructor, instance() always
     * returns this same object.
     */
    private static WLSDKManager sManager = new WLSDKManager();

    public static WLSDKManager instance() {
        return sManager;
    }

    private WLSDKManager() {

    }

    /**
     * Layout params most recently computed by renderAd or by its click handler; renderAd keeps the
     * previous value for any position other than 1 or 2.
     */
    FrameLayout.LayoutParams lp;
    private FeedAdViewModel mViewModel;


    /**
     * Retry timer for failed loadTemplateAd attempts. It is cancelled on a successful load and
     * before each new retry is scheduled, so at most one retry is pending.
     */
    private Timer templateTimer;
    /**
     * Same role as templateTimer, for loadTemplateAdBanner.
     */
    private Timer templateTimerBanner;

    /**
     * Posted to the UI thread because loadBannerAd inflates a layout and adds it to container.
     */
    public void showBanner(final Activity activity, final ViewGroup container, final String posId) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadBannerAd(activity, container, posId);
            }
        });

    }



    /**
     * The activity from the last entry point that set it. The reward interaction listeners and the
     * 15-second banner timer read it later, so it must be set before they fire.
     */
    private Activity mActivity;
    /**
     * The latest interstitial loader; loadInteractionAd and reloadInterstitialAd each replace it
     * with a new instance.
     */
    private MMAdFullScreenInterstitial mFullScreenInterstitialAd;
    private MMAdFullScreenInterstitial mmAdFullScreenInterstitial;

    /**
     * Interstitial preloaded by reloadInterstitialAd and waiting to be shown. showInterstitialAd
     * consumes it and sets it back to null.
     */
    private MMFullScreenInterstitialAd interstitialAd;

    /**
     * Shows the preloaded interstitial if there is one; otherwise it loads one and shows it when
     * it arrives. Either way it then starts a new preload, so the next call can usually show
     * without waiting.
     */
    public void showInterstitialAd(final Activity activity, final ViewGroup container,
                                   final String posId, int timeout) {
        mActivity = activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The ad cached by reloadInterstitialAd is shown if present, and the field is
                // cleared so that a shown ad is never shown again.
                if (interstitialAd !=null){
                    interstitialAd.showAd(activity);
                    interstitialAd = null;
                    PolyProxy.GameEvent("ad_plaque_showed");

                }else {
                    loadInteractionAd(posId,container, activity);
                    PolyProxy.GameEvent("ad_plaque_default_load");

                }
                // Runs whether or not the cached ad was used. A preload can therefore finish while
                // the direct load is still pending; the last preload to succeed fills the cache.
                reloadInterstitialAd(activity);
                PolyProxy.GameEvent("ad_plaque_default_load");

            }
        });
    }


    /**
     * Wrapper of the newest banner inflated by loadBannerAd. The template onAdShow callbacks also
     * hide it.
     */
    View view;
    /**
     * Interval and duration are both 15000 ms, so after start() onTick does nothing useful and
     * onFinish fires once, 15 seconds later.
     */
    CountDownTimer timer = new CountDownTimer(15 * 1000,15 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Reloads the banner into PolyProxy.container1 using mActivity, which must already
            // have been set by an earlier entry point.
            loadBannerAd(mActivity, PolyProxy.container1, Constants.AD_BANNER_TAG_ID);
        }


    };
    /**
     * Latest rewarded-video load failure, or an error built with code -100 when a load succeeded
     * without returning an ad.
     */
    private MMAdError mAdError;
    private ViewGroup mContainer;
    private MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;
    /**
     * Each call inflates a new wrapper and adds it to container. view then refers only to the
     * newest wrapper, which is the one closeBanner and showBanner(Activity) toggle. This must run
     * on the UI thread.
     */
    public void loadBannerAd(Activity activity, ViewGroup container, String posId) {
        // Inflated with no parent, so the wrapper gets its layout params from container when
        // addView runs below.
        view=LayoutInflater.from(activity).inflate(R.layout.activity_banner,null);
        mContainer = view.findViewById(R.id.view_ad_container);
        mAdBanner = new MMAdBanner(activity, Constants.AD_BANNER_TAG_ID);
        //create method call
        mAdBanner.onCreate();
        // Clears the inner ad container before the SDK renders into it.
        mContainer.removeAllViews();
        container.addView(view);
        // The wrapper starts hidden, so a loaded banner stays unseen until showBanner(Activity)
        // makes it visible.
        view.setVisibility(View.GONE);

        //define AdConfig info
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The image and view sizes are requested from the SDK. The SDK renders into mContainer,
        // which sits inside the hidden wrapper.
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 360;
        adConfig.viewHeight = 35;
        adConfig.setBannerContainer(mContainer);
        adConfig.setBannerActivity(activity);

        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // Only the first returned ad is used. A null or empty list shows nothing, but the
                // loaded event is still sent.
                if (ads != null && ads.size() > 0) {
                    mBannerAd = ads.get(0);
                    showBannerAd();
                }
                PolyProxy.GameEvent("ad_banner_default_loaded");
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.d(TAG, "onBannerAdLoadError: " + error);
                PolyProxy.GameEvent("ad_banner_default_loadfail");
            }
        });

    }

    /**
     * Only hides the newest wrapper. The view stays in its container and its ad is not destroyed,
     * so showBanner(Activity) can reveal it again.
     */
    public void closeBanner(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view==null){
                    return;
                }
                view.setVisibility(View.GONE);


            }
        });

    }

    /**
     * Makes the newest banner wrapper visible and reports the show event. It does nothing if no
     * banner has been loaded yet.
     */
    public void showBanner(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (view==null){
                    return;
                }
                view.setVisibility(View.VISIBLE);
                PolyProxy.GameEvent("ad_banner_showed");

            }
        });
    }

    /**
     * Requires mBannerAd to be non-null; it is called only from the load callback, right after
     * that field is assigned.
     */
    private void showBannerAd() {

        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdDismissed() {
                if (mBannerAd != null) {
                    // On dismissal the ad is destroyed and Unity receives RecallBanner with empty
                    // arguments.
                    mBannerAd.destroy();
                }
                PolyProxy.callbackUnity("RecallBanner","","");
            }

            @Override
            public void onAdClicked() {
            }
            @Override
            public void onAdShow() {
                PolyProxy.GameEvent("ad_banner_showed");

            }

            @Override
            public void onAdRenderFail(int errorCode, String errorMessage) {
                Log.d("BANNER",errorMessage);
            }
        });
    }

    /**
     * 加载并展示插屏广告
     */
    public void loadInteractionAd(String adUnitID, ViewGroup container, Activity activity) {
        // Each call builds a fresh loader from the application context and replaces the one stored
        // by reloadInterstitialAd.
        mActivity = activity;
        mFullScreenInterstitialAd = new MMAdFullScreenInterstitial(activity.getApplicationContext(), "YOUR_INTERSTITIAL_TAG_ID");

        //call create method
        mFullScreenInterstitialAd.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        // Requests a 1080 by 1920 portrait view.
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        mFullScreenInterstitialAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                Log.d(TAG, "onFullScreenInterstitialAdLoadError: " + error.errorMessage + error.errorCode);

            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd interstitialAd) {
                // The ad loaded here is shown at once and never stored, unlike the one loaded by
                // reloadInterstitialAd.
                interstitialAd.showAd(activity);
                PolyProxy.GameEvent("ad_plaque_showed");

            }
        });

        // Sent when the request is made, before any load result is known.
        PolyProxy.GameEvent("ad_plaque_default_load");
    }

    /*
   插屏广告显示 完毕重新加载广告
    */
    public void reloadInterstitialAd(Activity activity) {
        // Sends the same request as loadInteractionAd, but the callback stores the ad instead of
        // showing it.
        mFullScreenInterstitialAd = new MMAdFullScreenInterstitial(activity.getApplicationContext(), "YOUR_INTERSTITIAL_TAG_ID");
        mFullScreenInterstitialAd.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        mFullScreenInterstitialAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                Log.d(TAG, "onFullScreenInterstitialAdLoadError: " + error.errorMessage + error.errorCode);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd interstitialAd) {
                if (WLSDKManager.this.interstitialAd != null) {
                    WLSDKManager.this.interstitialAd = null;
                }
                // A newer preload replaces a cached ad that was never shown, so the field holds at
                // most one ad: the latest one loaded.
                WLSDKManager.this.interstitialAd = interstitialAd;
            }
        });

        PolyProxy.GameEvent("ad_plaque_default_load", activity);
    }

    /**
     * Loader for portrait rewarded videos, with mAdHorRewardVideo for landscape. Both are
     * recreated on every load.
     */
    private MMAdRewardVideo mAdRewardVideo;
    private MMAdRewardVideo mAdHorRewardVideo;
    /**
     * The rewarded ad waiting to be shown. Either listener sets it, and onAdShown clears it.
     */
    private MMRewardVideoAd mMMRewardVideoAd;

    /**
     * Listener for loads made on demand by showRewardAd(Activity, String); it plays the ad as soon
     * as it arrives.
     */
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            if (mmRewardVideoAd != null) {
                mMMRewardVideoAd = mmRewardVideoAd;
                isLoad=true;
                showRewardAd();
            } else {
                // A successful callback with a null ad is recorded as error code -100; isLoad is
                // left unchanged.
                mAdError = new MMAdError(-100);
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            mAdError = error;
            isLoad=false;
            Log.d(TAG, "onRewardVideoAdLoadError: " + mAdError.errorMessage + mAdError.errorCode);

        }
    };

    /**
     * True from a successful load until onAdShown. showRewardAd(Activity, String) reuses the
     * stored ad only while this is true and mMMRewardVideoAd is non-null.
     */
    private boolean isLoad=false;
    /**
     * This listener serves preloads from reloadRewardAd. On success it stores the ad and marks it
     * ready without showing it, unlike mRewardVideoAdListener, which shows at once.
     */
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoPreloadListener = new MMAdRewardVideo.RewardVideoAdListener() {

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            if (mmRewardVideoAd != null) {
                mMMRewardVideoAd = mmRewardVideoAd;
                isLoad=true;
                preparePreloadedRewardAd();
            } else {
                mAdError = new MMAdError(-100);
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            mAdError = error;
            isLoad=false;
            Log.d(TAG, "onRewardVideoAdLoadError: " + mAdError.errorMessage + mAdError.errorCode);

        }
    };

    /**
     * Requires mMMRewardVideoAd and mActivity to be set. The listener is attached before showAd so
     * that the shown, complete and closed events reach it.
     */
    private void showRewardAd() {

        mMMRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                // Clearing the stored ad when it shows means another show request during playback
                // starts a new load instead of reusing this ad.
                mMMRewardVideoAd=null;
                isLoad=false;
                PolyProxy.GameEvent("ad_video_show",mActivity);

            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                Log.d(TAG, "onAdError: " + error);
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
                // Unity's onReward is triggered by video completion. onAdReward and
                // onAdVideoSkipped do nothing, so a skipped video grants nothing.
                PolyProxy.callbackUnity("onReward", "", "");
                PolyProxy.GameEvent("ad_video_showed",mActivity);
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                // Closing starts a preload with an empty unit id, so the next show request can
                // play without waiting.
                reloadRewardAd("",mActivity);

            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
            }
        });
        mMMRewardVideoAd.showAd(mActivity);

    }


    /**
     * Attaches a listener to the preloaded ad without showing it. showRewardAd() calls
     * setInteractionListener again before its showAd, so an ad shown that way reports to the
     * listener set there.
     */
    private void preparePreloadedRewardAd() {

        mMMRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                isLoad=false;
                mMMRewardVideoAd=null;

            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                Log.d(TAG, "onAdError: " + error);
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
                // As in showRewardAd(), the reward callback is tied to video completion.
                PolyProxy.callbackUnity("onReward", "", "");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                reloadRewardAd("",mActivity);

            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {

            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
            }
        });
    }


    /**
     * Plays the preloaded rewarded ad if it is ready; otherwise it loads one that plays on
     * arrival. The click event is reported in both cases.
     */
    public void showRewardAd(Activity activity, String adUnitId) {
        mActivity = activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mMMRewardVideoAd!=null&&isLoad) {
                    showRewardAd();
                }else {
                    loadRewardAd(adUnitId,activity);
                }
                PolyProxy.GameEvent("ad_video_click",mActivity);
            }
        });
    }


    /**
     * 加载视频广告
     */
    public void loadRewardAd(String adUnitId, Activity activity) {
        // Both portrait and landscape loaders are built and created on every call, but only the
        // one matching the current orientation loads.
        mAdRewardVideo = new MMAdRewardVideo(activity.getApplication(), Constants.AD_REWARD_VIDEO_TAG_ID);
        mAdHorRewardVideo = new MMAdRewardVideo(activity.getApplication(), Constants.AD_REWARD_VIDEO_HORIZONTAL_TAG_ID);
        mAdRewardVideo.onCreate();
        mAdHorRewardVideo.onCreate();

        mActivity = activity;
        //构建广告请求对象
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        //激励视频配置
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(activity);
        //判断方向，并加载视频对象
        int ori = activity.getResources().getConfiguration().orientation;
        // Only ORIENTATION_LANDSCAPE selects the landscape loader; portrait and undefined
        // orientations use the portrait tag.
        boolean isScreenHor = ori == Configuration.ORIENTATION_LANDSCAPE;
        if (isScreenHor) {
            mAdHorRewardVideo.load(adConfig, mRewardVideoAdListener);
        } else {
            mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
        }

    }
    /**
     * This sends the same request as loadRewardAd but with mRewardVideoPreloadListener, so the
     * loaded ad is kept for a later show instead of playing at once.
     */
    public void reloadRewardAd(String adUnitId, Activity activity) {
        // The request matches loadRewardAd; only the listener differs.
        mAdRewardVideo = new MMAdRewardVideo(activity.getApplication(), Constants.AD_REWARD_VIDEO_TAG_ID);
        mAdHorRewardVideo = new MMAdRewardVideo(activity.getApplication(), Constants.AD_REWARD_VIDEO_HORIZONTAL_TAG_ID);
        mAdRewardVideo.onCreate();
        mAdHorRewardVideo.onCreate();

        mActivity = activity;
        //构建广告请求对象
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        //激励视频配置
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(activity);
        //判断方向，并加载视频对象
        int ori = activity.getResources().getConfiguration().orientation;
        boolean isScreenHor = ori == Configuration.ORIENTATION_LANDSCAPE;
        if (isScreenHor) {
            mAdHorRewardVideo.load(adConfig, mRewardVideoPreloadListener);
        } else {
            mAdRewardVideo.load(adConfig, mRewardVideoPreloadListener);
        }

    }
    /**
     * The loader shared by loadFullRewardAd and reloadFullRewardAd; each call replaces it.
     */
    private MMAdFullScreenInterstitial mInterstitialFullAd;
    /**
     * Full-screen ad cached by reloadFullRewardAd, then shown and cleared by fullRewardAd.
     */
    private MMFullScreenInterstitialAd fullRewardInterstitialAd;

    /**
     * Follows the same show-or-load-then-preload cycle as showInterstitialAd, with separate fields
     * and no event reporting.
     */
    public void fullRewardAd(Activity activity, String instId) {

        mActivity = activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fullRewardInterstitialAd != null) {
                    fullRewardInterstitialAd.showAd(activity);
                    fullRewardInterstitialAd = null;

                } else {
                    loadFullRewardAd(instId,activity);

                }
                // Always starts a preload, even when the cached ad was just shown.
                reloadFullRewardAd(activity);
            }
        });
    }


    /**
     * Loads a full-screen ad and shows it as soon as it arrives, without storing it.
     */
    private void loadFullRewardAd(String instId, Activity activity) {
        mActivity = activity;
        mInterstitialFullAd = new MMAdFullScreenInterstitial(activity.getApplicationContext(), "YOUR_INTERSTITIAL_TAG_ID");

        //call create method
        mInterstitialFullAd.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        mInterstitialFullAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                Log.d(TAG, "onFullScreenInterstitialAdLoadError: " + error.errorMessage + error.errorCode);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd interstitialAd) {
                interstitialAd.showAd(activity);
            }
        });
    }

    /**
     * Loads a full-screen ad into fullRewardInterstitialAd for the next fullRewardAd call.
     */
    public void reloadFullRewardAd(Activity activity) {
        mActivity = activity;
        mInterstitialFullAd = new MMAdFullScreenInterstitial(activity.getApplicationContext(), "YOUR_INTERSTITIAL_TAG_ID");

        //call create method
        mInterstitialFullAd.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        mInterstitialFullAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                Log.d(TAG, "onFullScreenInterstitialAdLoadError: " + error.errorMessage + error.errorCode);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd interstitialAd) {
                if (fullRewardInterstitialAd != null) {
                    fullRewardInterstitialAd = null;
                }
                // The latest successful preload replaces any ad still cached.
                fullRewardInterstitialAd = interstitialAd;
            }
        });
    }

    /**
     * 信息流广告--------------------------------------
     **/

    private ViewGroup mAdContent;
    /**
     * These view fields point into the layout most recently inflated by renderAd.
     */
    private ViewGroup mAdViewContainer;
    private TextView mCTAView;
    private MMAdFeed mmAdFeed;
    /**
     * Latest feed load error; onAdError in renderAd logs it again.
     */
    private MMAdError feedError;

    private List<MMFeedAd> mmAdFeeds;
    /**
     * The feed view most recently inflated by renderAd, which closeFeedAd removes.
     */
    private View mView;


    /**
     * 加载信息流广告
     */
    public void loadFeedAd(Activity activity, ViewGroup viewContainer, boolean isMessAds, int position,boolean isFullSize) {
        // A new feed loader is built for every call.
        mmAdFeed = new MMAdFeed(activity.getApplication(), Constants.AD_FEED_TAG_ID);
        mmAdFeed.onCreate();
        //define adConfig info
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 300;
        adConfig.imageHeight = 250;
        // One ad is requested and only the first one returned is rendered. position is 1 or 2,
        // and isFullSize selects the full-size layout in renderAd.
        adConfig.adCount = 1;
        adConfig.setFeedActivity(activity);
        //request the ad
        mmAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> ads) {
                // A null or empty list renders nothing, but the load event is still sent. Load
                // failures instead send NativeError to Unity.
                if (ads != null && ads.size() != 0) {
                    mmAdFeeds = ads;
                    MMFeedAd mmAdFeed = mmAdFeeds.get(0);

                    renderAd(mmAdFeed, activity, viewContainer, isMessAds,position,isFullSize);
                    Log.d(TAG, "onFeedAdLoaded: 广告加载了");
                }
                PolyProxy.GameEvent("ad_plaque_default_load");
            }

            @Override
            public void onFeedAdLoadError(MMAdError error) {
                feedError = error;
                PolyProxy.callbackUnity("NativeError", null, null);
                Log.d(TAG, "onFeedAdLoadError: " + error.errorMessage + error.errorCode);
            }
        });

    }

    /**
     * String form of the last rendered position. The click handler reads it later, so it always
     * reflects the newest renderAd call.
     */
    String feedPosition = "";
    /**
     * Set by the feed onAdShown callback and cleared by closeFeedAd. It tells renderAd that index
     * 1 of the container holds a previous feed view.
     */
    boolean isFeedAdShown = false;
    String mImageUrl = "";

    /**
     * 渲染广告
     */
    private void renderAd(MMFeedAd mmFeedAd, Activity activity, ViewGroup
            viewContainer, boolean isMessAds,int position,boolean isFullSize) {
        // Inflates the feed layout, sizes it by position, inserts it at index 1 of viewContainer,
        // registers it with the SDK and sends the ad's text and image URLs to Unity as JSON.
        mView = LayoutInflater.from(activity).inflate(R.layout.view_ad_list_item, null);

        //使用自封抽象基础布局
        mAdContent = mView.findViewById(R.id.view_ad_view);
        mAdViewContainer = mView.findViewById(R.id.view_ad_container);
        mCTAView = mView.findViewById(R.id.view_ad_cta);
        feedPosition=String.valueOf(position);
        Log.d(TAG, "renderAd: "+feedPosition+"位置："+position+isFullSize);
        // Example: with isFullSize true and position 1 at density 2.75, the size is
        // round(450*2.75)=1238 by round(600*2.75)=1650 px. Position 2 gives 300 by 200 dp at the
        // bottom.
        if (isFullSize&&feedPosition.equals("1")) {
            lp = new FrameLayout.LayoutParams(
                    Math.round(450 * activity.getResources().getDisplayMetrics().density),
                    Math.round(600 * activity.getResources().getDisplayMetrics().density));
            lp.gravity=Gravity.CENTER_VERTICAL;
            // The top margin is 200 raw pixels; unlike the width and height, it is not scaled by
            // density.
            lp.topMargin=200;
        }else {
            // Any position other than 1 or 2 leaves lp as set by an earlier call.
            switch (feedPosition){
                case "1":
                    lp = new FrameLayout.LayoutParams(
                            Math.round(300 * activity.getResources().getDisplayMetrics().density),
                            Math.round(250 * activity.getResources().getDisplayMetrics().density));
                    lp.gravity=Gravity.CENTER_VERTICAL;
                    lp.topMargin=200;
                    break;
                case "2":
                    lp = new FrameLayout.LayoutParams(
                            Math.round(300 * activity.getResources().getDisplayMetrics().density),
                            Math.round(200 * activity.getResources().getDisplayMetrics().density));
                    lp.gravity=Gravity.BOTTOM;


                    break;
            }
        }
        if(mView==null){
            return;
        }
        // isFeedAdShown is true once onAdShown has fired for an earlier feed ad, meaning index 1
        // of viewContainer holds that ad's view and has to be removed before the new one takes
        // its place.
        if (isFeedAdShown){

            viewContainer.removeViewAt(1);
        }

        // viewContainer must already hold at least one child, because addView at index 1 on an
        // empty ViewGroup throws IndexOutOfBoundsException.
        viewContainer.addView(mView,1,lp);

        // mAdContent is registered as the clickable area and the CTA text view as the creative
        // view.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(mAdContent);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(mCTAView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
        mmFeedAd.registerView(activity.getApplicationContext(), mAdViewContainer, mAdContent,
                clickViews, creativeViews, params, new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFeedAd ad) {
                        PolyProxy.GameEvent("ad_plaque_show");
                        Log.d(TAG, "onAdShown: 显示园111");
                        // Enables the index-1 replacement in renderAd and the removal in
                        // closeFeedAd.
                        isFeedAdShown=true;
                    }

                    @Override
                    public void onAdClicked(MMFeedAd ad) {
                        // On click the size is recomputed without the full-size branch, so a
                        // full-size ad at position 1 shrinks to 300 by 250 dp.
                        switch (feedPosition){
                            case "1":
                                lp = new FrameLayout.LayoutParams(
                                        Math.round(300 * activity.getResources().getDisplayMetrics().density),
                                        Math.round(250 * activity.getResources().getDisplayMetrics().density));
                                lp.gravity=Gravity.CENTER_VERTICAL;
                                lp.topMargin=200;
                                break;
                            case "2":
                                lp = new FrameLayout.LayoutParams(
                                        Math.round(300 * activity.getResources().getDisplayMetrics().density),
                                        Math.round(200 * activity.getResources().getDisplayMetrics().density));
                                lp.gravity=Gravity.BOTTOM;


                                break;
                        }

                        // Assumes mView still sits at index 1, then re-adds it at the same index
                        // with the new params.
                        viewContainer.removeViewAt(1);
                        viewContainer.addView(mView,1,lp);


                    }

                    @Override
                    public void onAdError(MMFeedAd ad, MMAdError error) {
                        // Reports NativeError to Unity, then logs both this error and the last
                        // load error, if there was one.
                        PolyProxy.callbackUnity("NativeError", null, null);
                        Log.d(TAG, "onAdError: " + error.errorCode + error.errorMessage);
                        if (feedError != null) {
                            Log.d(TAG, "onAdError: " + feedError.errorMessage + feedError.errorCode);
                        }
                    }
                }, null);

        // These values reach Unity only when the image list is non-empty and its first entry is
        // non-null.
        String adDesc = mmFeedAd.getDescription();
        String adTitle = mmFeedAd.getTitle();
        String ctaText = mmFeedAd.getCTAText();
        if (mmFeedAd.getImageList() != null) {
            if (!mmFeedAd.getImageList().isEmpty() && mmFeedAd.getImageList().get(0) != null) {
                mImageUrl = mmFeedAd.getImageList()
                        .get(0)
                        .getUrl();
                String iconUrl = mmFeedAd.getIcon() != null ? mmFeedAd.getIcon().getUrl() : null;
                try {
                    // org.json removes a key when it is given a null value, so Icon is missing
                    // from the JSON when the ad has no icon.
                    JSONObject json = new JSONObject();
                    json.put("AdDes", adDesc);
                    json.put("AdTitle", adTitle);
                    json.put("CTAText", ctaText);
                    json.put("mImageUrl", mImageUrl);
                    json.put("Icon", iconUrl);
                    Log.d(TAG, "renderAd: "+json.toString());
                    // isMessAds decides whether Unity receives the data as Messads or as
                    // loadMessads.
                    if (isMessAds){
                        PolyProxy.callbackUnity("Messads", json.toString(), "");
                    }else {
                        PolyProxy.callbackUnity("loadMessads", json.toString(), "");
                    }

                } catch (Exception ex) {

                }
                if (mmFeedAd.getPatternType() == 2) {
                    if (mmFeedAd.getIcon() != null && !TextUtils.isEmpty(mmFeedAd.getIcon().getUrl())) {
                        mmFeedAd.getIcon().getUrl();
                    } else if (mmFeedAd.getImageList().size() <= 0) {
                        Log.d(TAG, "renderAd: 图片url为空");
                    }
                }


            }
        }



    }

    /**
     * Removes the feed view from viewContainer and resets isFeedAdShown, so the next renderAd
     * inserts instead of replacing.
     */
    public void closeFeedAd(Activity activity, ViewGroup viewContainer) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view is removed only after onAdShown has set isFeedAdShown; a view that was
                // added but never reported shown stays in the container.
                if (isFeedAdShown){
                    if (mView == null) {
                        return;
                    }
                    viewContainer.removeView(mView);
                    isFeedAdShown=false;
                }

            }
        });
    }


/*
    模版信息流广告
     */


    private ViewGroup mTemplateContainer;

    /**
     * The loaded template ad, which showTemplateAd shows and removeTemplateAd destroys.
     */
    private MMTemplateAd mTemplateAd;

    //展示请求在广告就绪前到达时置为true
    private boolean mTemplateWaitToShow = false;

    /**
     * Cancelled and cleared by removeTemplateAd.
     */
    private Timer templateReshowTimer;

    /**
     * Latest template load error, or an error built with code -100 when a load returned no list.
     */
    private MMAdError mAdErrorTemplateAd;

    private MMAdTemplate mTemplate;

    /**
     * Both the ad and its loader must be set. removeTemplateAd clears both, which lets
     * loadTemplateAd run again.
     */
    private boolean isTemplateAdReady() {
        return mTemplateAd != null && mTemplate != null;
    }

    private View templateView;
    /**
     * Position type saved by showTemplateAd and passed on when a pending show is completed in the
     * load callback.
     */
    private int templatePosType = 0;//插屏位置

    private int templatePosTypeBanner = 0;//插屏位置
    private int mTemplateAdSize = 10;
    /**
     * Returns at once if an ad is ready, so repeated calls do not stack loads. The wrapper is
     * added to container before loading, and on failure it is removed and the load is retried
     * every 2 seconds until one succeeds.
     */
    public void loadTemplateAd(final Activity activity, final ViewGroup container, final String posId, final boolean isOnlyLoad) {
        if (isTemplateAdReady()) {
            return;
        }
        templateView = LayoutInflater.from(activity).inflate(R.layout.fragment_template_ad, null);
        mTemplateContainer = templateView.findViewById(R.id.view_ad_container);
        mTemplate = new MMAdTemplate(activity, posId);
        mTemplate.onCreate();
        mTemplateContainer.removeAllViews();
        // Added before load because the SDK renders into mTemplateContainer, which lives inside
        // this wrapper.
        container.addView(templateView);
        MMAdConfig adConfig = new MMAdConfig();

        // Requests a landscape image, 1920 wide by 1080 high.
        adConfig.imageHeight = 1080;
        adConfig.imageWidth = 1920;
        mTemplateContainer.setPadding(0, 0, 0, 10);
        adConfig.setTemplateContainer(mTemplateContainer);
        mTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                if (templateTimer != null) {
                    templateTimer.cancel();
                }
                if (list != null) {
                    // Only the first template ad in the list is kept.
                    mTemplateAd = list.get(0);
                    // A show request that arrived before the ad was ready, or a load that is not
                    // only a preload, shows the ad now.
                    if (!isOnlyLoad || mTemplateWaitToShow) {
                        mTemplateWaitToShow = false;
                        showTemplateAd(activity, templatePosType, container);
                    }
                } else {
                    mAdErrorTemplateAd = new MMAdError(-100);
                    Log.d(TAG, "onTemplateAdLoaded: 无广告返回");
                }
            }

            @Override
            public void onTemplateAdLoadError(final MMAdError mmAdError) {
                mAdErrorTemplateAd = mmAdError;
                mTemplateAd = null;
                // Removing the wrapper from a failed attempt keeps failed retries from leaving
                // views behind.
                container.removeView(templateView);
                if (templateTimer != null) {
                    templateTimer.cancel();
                }
                // A TimerTask runs on the Timer's own background thread, so the retry is posted
                // back to the UI thread.
                templateTimer = new Timer();
                templateTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Retries use the fixed template tag and preload only, so a
                                // retried ad is shown only if a show request arrived in the
                                // meantime.
                                loadTemplateAd(activity, container, Constants.Ad_Template_TAG_ID, true);
                            }
                        });


                    }
                }, 2000);

            }

        });

    }


    private View templateViewBanner;
    private ViewGroup mTemplateContainerBanner;

    /**
     * The loaded banner-slot template ad; showTemplateAdBanner shows it and removeTemplateAdBanner
     * destroys it.
     */
    private MMTemplateAd mTemplateAdBanner;
    private MMAdTemplate mTemplateBanner;

    private boolean mTemplateWaitToShowBanner = false;


    private Timer templateReshowTimerBanner;
    /**
     * As with isTemplateAdReady, both fields must be set; removeTemplateAdBanner clears both.
     */
    private boolean isTemplateAdReadyBanner() {
        return mTemplateAdBanner != null && mTemplateBanner!= null;
    }
    /**
     * This uses the same scheme as loadTemplateAd, but runs entirely on the UI thread with its own
     * fields and the fixed banner tag.
     */
    public void loadTemplateAdBanner(final Activity activity, final ViewGroup container, final String posId, final boolean isOnlyLoad) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isTemplateAdReadyBanner()) {
                    return;
                }
                // The banner slot uses its own layout and always loads with
                // Constants.Ad_TemplateBanner_TAG_ID.
                templateViewBanner = LayoutInflater.from(activity).inflate(R.layout.fragment_template_ad2, null);
                mTemplateContainerBanner = templateViewBanner.findViewById(R.id.view_ad_container);
                mTemplateBanner = new MMAdTemplate(activity, Constants.Ad_TemplateBanner_TAG_ID);
                mTemplateBanner.onCreate();
                mTemplateContainerBanner.removeAllViews();
                container.addView(templateViewBanner);
                MMAdConfig adConfig = new MMAdConfig();

               // Requests an image 800 wide by 600 high.
               adConfig.imageHeight = 600;
                adConfig.imageWidth = 800;
                mTemplateContainerBanner.setPadding(0, 0, 0, 10);
                adConfig.setTemplateContainer(mTemplateContainerBanner);
                mTemplateBanner.load(adConfig, new MMAdTemplate.TemplateAdListener() {
                    @Override
                    public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                        if (templateTimerBanner != null) {
                            templateTimerBanner.cancel();
                        }
                        if (list != null) {
                            mTemplateAdBanner = list.get(0);
                            // A pending show request, or a load that is not only a preload, shows
                            // the ad now.
                            if (!isOnlyLoad || mTemplateWaitToShowBanner) {
                                mTemplateWaitToShowBanner = false;
                                showTemplateAdBanner(activity, templatePosTypeBanner, container);
                            }
                        } else {
                            Log.d(TAG, "onTemplateAdLoaded: 无广告返回");
                        }
                    }

                    @Override
                    public void onTemplateAdLoadError(final MMAdError mmAdError) {
                        mTemplateAdBanner = null;
                        // Removes the wrapper for this attempt before the 2-second retry, as in
                        // loadTemplateAd.
                        container.removeView(templateViewBanner);
                        if (templateTimerBanner != null) {
                            templateTimerBanner.cancel();
                        }
                        templateTimerBanner = new Timer();
                        templateTimerBanner.schedule(new TimerTask() {
                            @Override
                            public void run() {

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadTemplateAdBanner(activity, container, Constants.Ad_TemplateBanner_TAG_ID, true);
                                    }
                                });


                            }
                        }, 2000);

                    }

                });

            }
        });


    }

    /**
     * Shows the loaded banner-slot template ad and stores posType. If no ad is ready yet, it
     * records a pending show instead.
     */
    public void showTemplateAdBanner(final Activity activity, final int posType, final ViewGroup group) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A show request before the ad is ready only sets the flag; the load callback
                // later clears it and shows the ad.
                if (!isTemplateAdReadyBanner()) {
                    mTemplateWaitToShowBanner = true;
                    return;
                }
                Log.d(TAG, "showTemplateAdBanner: ");
                templatePosTypeBanner = posType;
                PolyProxy.GetDPI();
                mTemplateAdBanner.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                    @Override
                    public void onAdLoaded() {
                        PolyProxy.GameEvent("ad_msg_default_load");
                        Log.d("TemplateAd", "onAdLoaded");

                    }

                    @Override
                    public void onAdRenderFailed() {
                        Log.d("TemplateAd", "onAdRenderFailed");
                    }



                    @Override
                    public void onError(MMAdError mmAdError) {
                        Log.d("TemplateAd", "code = " + mmAdError.errorCode + "msg = " + mmAdError.errorMessage);
                    }

                    @Override
                    public void onAdShow() {
                        Log.d("TemplateAd", "onAdShow");
                        // Hides the plain banner wrapper so it does not display at the same time
                        // as the template ad.
                        if(view != null && view.getVisibility() == View.VISIBLE)
                        {
                            view.setVisibility(View.GONE);
                        }
                        // This call is posted to the UI thread and checks readiness there. While
                        // mTemplateAdBanner and mTemplateBanner are still set, it returns without
                        // loading.
                        loadTemplateAdBanner(activity,mTemplateContainerBanner,Constants.Ad_TemplateBanner_TAG_ID,true);
                    }

                    @Override
                    public void onAdClicked() {
                        PolyProxy.GameEvent("ad_msg_click");
                        Log.e("TemplateAd", "onAdClicked");
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.e("TemplateAd", "onAdDismissed");
                    }
                });
            }
        });

    }

    /**
     * Cancels the reshow timer, destroys the ad and drops the loader, so the ready check becomes
     * false.
     */
    public void removeTemplateAdBanner(final Activity activity, final ViewGroup container) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (templateReshowTimerBanner != null) {
                    templateReshowTimerBanner.cancel();
                    templateReshowTimerBanner = null;
                }
                if (mTemplateAdBanner != null) {
                    mTemplateAdBanner.destroy();
                    mTemplateAdBanner = null;
                }
                if (mTemplateBanner != null) {
                    mTemplateBanner = null;
                }
                // With no show pending, a new ad is preloaded. With a show pending, only the flag
                // is cleared, so that request is dropped and nothing is loaded.
                if (!mTemplateWaitToShowBanner) {
                    loadTemplateAdBanner(activity, container, Constants.Ad_TemplateBanner_TAG_ID, true);
                } else {
                    mTemplateWaitToShowBanner = false;
                }
            }
        });

    }


    /*
    显示模板广告
     */
    public void showTemplateAd(final Activity activity, final int posType, final ViewGroup group) {
        // Same wait-or-show logic as showTemplateAdBanner, using the main template slot's fields.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A show request before the ad is ready only sets the flag; the load callback
                // later clears it and shows the ad.
                if (!isTemplateAdReady()) {
                    mTemplateWaitToShow = true;
                    return;
                }
                templatePosType = posType;
                PolyProxy.GetDPI();
                mTemplateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                    @Override
                    public void onAdLoaded() {
                        PolyProxy.GameEvent("ad_msg_default_load");
                        Log.d("TemplateAd", "onAdLoaded");

                    }

                    @Override
                    public void onAdRenderFailed() {
                        Log.d("TemplateAd", "onAdRenderFailed");
                    }



                    @Override
                    public void onError(MMAdError mmAdError) {
                        Log.d("TemplateAd", "code = " + mmAdError.errorCode + "msg = " + mmAdError.errorMessage);
                    }

                    @Override
                    public void onAdShow() {
                        Log.d("TemplateAd", "onAdShow");
                        if (view != null && view.getVisibility()== View.VISIBLE){
                            view.setVisibility(View.GONE);
                        }

                        // As in the banner slot, this returns at the ready check while mTemplateAd
                        // and mTemplate are still set.
                        loadTemplateAd(activity, mTemplateContainer, Constants.Ad_Template_TAG_ID, true);
                    }

                    @Override
                    public void onAdClicked() {
                        PolyProxy.GameEvent("ad_msg_click");
                        Log.e("TemplateAd", "onAdClicked");
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.e("TemplateAd", "onAdDismissed");
                    }
                });
            }
        });

    }


    /*
    移除模板广告
     */
    public void removeTemplateAd(final Activity activity, final ViewGroup container) {
        // Same teardown and conditional preload as removeTemplateAdBanner, for the main template
        // slot.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (templateReshowTimer != null) {
                    templateReshowTimer.cancel();
                    templateReshowTimer = null;
                }
                if (mTemplateAd != null) {
                    mTemplateAd.destroy();
                    mTemplateAd = null;
                }
                if (mTemplate != null) {
                    mTemplate = null;
                }
                if (!mTemplateWaitToShow) {
                    loadTemplateAd(activity, container, Constants.Ad_Template_TAG_ID, true);
                } else {
                    mTemplateWaitToShow = false;
                }
            }
        });

    }


    /*
    内置自渲染插屏模板。（调用）
     */

    private View interTemplateView;
    private ViewGroup interTemplateContainer;
    /**
     * The template interstitial currently loaded, or null after a load error.
     */
    private MMTemplateAd interTemplateAd;
    private MMAdTemplate interTemplate;


    private boolean isInterTemplateAdReady() {
        return interTemplateAd != null && interTemplate != null;
    }

    /**
     * Has no readiness check: each call inflates a new wrapper, adds it to container, loads and
     * shows immediately. Unity is told when the ad is shown and when it is closed.
     */
    public void showInterTemplateAd(final Activity activity, final ViewGroup container) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: Load主页原生自渲染插屏");
                interTemplateView = LayoutInflater.from(activity).inflate(R.layout.fragment_template_ad3, null);
                interTemplateContainer = interTemplateView.findViewById(R.id.view_ad_container);
                interTemplate = new MMAdTemplate(activity, "YOUR_INTER_TEMPLATE_TAG_ID");
                interTemplate.onCreate();
                interTemplateContainer.removeAllViews();
                // Added before load so the SDK can render into interTemplateContainer.
                container.addView(interTemplateView);
                MMAdConfig adConfig = new MMAdConfig();

                adConfig.imageHeight = 1080;
                adConfig.imageWidth = 1920;
                interTemplateContainer.setPadding(0, 0, 0, 10);
                adConfig.setTemplateContainer(interTemplateContainer);
                interTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
                    @Override
                    public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                        if (list != null) {
                            Log.d(TAG, "run: 主页原生自渲染插屏");
                            // Only the first template ad in the list is shown.
                            interTemplateAd = list.get(0);

                            interTemplateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    Log.d("TemplateAd", "onAdShow");
                                    PolyProxy.callbackUnity("onInterstitialAdShow", "", "");
                                }

                                @Override
                                public void onAdDismissed() {
                                    // Removes the view currently held in interTemplateView, which
                                    // is the one added by the most recent call.
                                    container.removeView(interTemplateView);
                                    interTemplateAd.destroy();
                                    PolyProxy.callbackUnity("onInterstitialAdClose", "", "");
                                }

                                @Override
                                public void onAdClicked() {

                                }

                                @Override
                                public void onAdLoaded() {
                                    PolyProxy.GameEvent("ad_msg_default_load");
                                    Log.d("TemplateAd", "onAdLoaded");
                                }

                                @Override
                                public void onAdRenderFailed() {
                                    Log.d("TemplateAd", "onAdRenderFailed");
                                }

                                @Override
                                public void onError(MMAdError mmAdError) {
                                    Log.d("TemplateAd", "code = " + mmAdError.errorCode + "msg = " + mmAdError.errorMessage);
                                }
                            });
                        }

                    }

                    @Override
                    public void onTemplateAdLoadError(final MMAdError mmAdError) {

                        // Only the ad reference is cleared; no retry is scheduled here.
                        interTemplateAd = null;

                    }

                });

            }
        });

    }

}
