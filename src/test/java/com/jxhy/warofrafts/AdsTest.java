/*
 * Robolectric tests of each ad kind PolyProxy offers the Unity scripts: banner, interstitial,
 * full-screen and reward video, template and inter-template ads. AdStandIn answers loads at once
 * and logs every load and show, while work posted to the main looper runs only on Game.idle, so
 * most tests idle before they look at views or logs. Game.plates finds shown ads by their content
 * description, Game.wrapper climbs to the container the ad code adds, and Game.heard lists the
 * functions Unity was told of.
 */
package com.jxhy.warofrafts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.belvilin.ads.Constants;
import com.belvilin.ads.WLSDKManager;
import com.belvilin.ads.unity.PolyProxy;
import com.xiaomi.ad.mediation.AdStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerLoadsHiddenShowsClosesAndRecallsOnDismiss() throws Exception {
        Game.start();
        PolyProxy.loadBannerAd("");
        // Idle first, so any work posted to the main looper has run before the views are read.
        Game.idle();
        View banner = Game.plates(Game.player()).get(0);
        // The banner plate sits two levels inside a wrapper that is added straight to the Unity
        // player and stays GONE until the banner is shown.
        ViewGroup wrapper = Game.wrapper(banner);
        assertTrue(banner.getContentDescription().toString().startsWith(Constants.AD_BANNER_TAG_ID));
        assertSame(Game.player(), wrapper.getParent());
        assertEquals(View.GONE, wrapper.getVisibility());

        // No idle here: showing turns the wrapper visible at once.
        PolyProxy.showBannerAd("");
        assertEquals(View.VISIBLE, wrapper.getVisibility());

        // Closing hides the wrapper; after idle a second plate has appeared under the player, the
        // next banner loaded ahead of time.
        PolyProxy.closeBannerAd("");
        Game.idle();
        assertEquals(View.GONE, wrapper.getVisibility());
        List<View> banners = Game.plates(Game.player());
        assertEquals(2, banners.size());

        // Clicking the close control of that second plate must send RecallBanner to Unity and
        // nothing else.
        Game.close(banners.get(1));
        assertEquals(Collections.singletonList("RecallBanner"), Game.heard());
    }

    @Test
    public void failedBannerLoadIsLoggedAndShowsNothing() {
        Game.start();
        // While loads fail the show has nothing to make visible, and the first wlsdk log line
        // records the load error.
        AdStandIn.setFailLoads(true);
        PolyProxy.loadBannerAd("");
        PolyProxy.showBannerAd("");
        Game.idle();

        assertTrue(Game.plates(Game.player()).isEmpty());
        assertTrue(Game.logs("wlsdk").get(0).startsWith("onBannerAdLoadError"));
    }

    @Test
    public void interstitialShowsFreshThenCachedAd() {
        Game.start();
        showsFreshThenCached(() -> PolyProxy.showInterstitialAd(""));
    }

    @Test
    public void fullScreenVideoShowsFreshThenCachedAd() {
        Game.start();
        showsFreshThenCached(() -> PolyProxy.fullRewardAd(""));
    }

    /** The first call loads and shows an ad, then preloads one; the next call shows that one. */
    private static void showsFreshThenCached(Runnable call) {
        call.run();
        Game.idle();
        // The log reads load, show, load, for example "load TAG -> TAG#1", "show TAG#1", "load TAG
        // -> TAG#2"; index 0 served the shown ad and index 2 the preloaded one, and a size of 3
        // proves there were no further loads.
        List<String> first = Game.ads();
        String fresh = Game.served(first.get(0));
        String cached = Game.served(first.get(2));
        assertEquals("show " + fresh, first.get(1));
        assertEquals(3, first.size());
        // These ads are placed under the activity's content view rather than the Unity player, so
        // plates are searched for from there.
        View content = PolyProxy.getActivity().findViewById(android.R.id.content);
        assertEquals(fresh, Game.plates(content).get(0).getContentDescription());

        call.run();
        Game.idle();
        // The second call loads nothing new: the log's entry at index 3 is the show of the ad
        // preloaded before.
        assertEquals("show " + cached, Game.ads().get(3));
        // The first plate was never closed, so two plates are now under content.
        assertEquals(2, Game.plates(content).size());
    }

    @Test
    public void rewardVideoRewardsThenPlaysThePreloadedAd() throws Exception {
        Game.start();
        PolyProxy.showRewardAd("");
        Game.idle();
        List<String> first = Game.ads();
        assertEquals("show " + Game.served(first.get(0)), first.get(1));
        // Each show of a reward ad sends exactly one onReward to Unity.
        assertEquals(Collections.singletonList("onReward"), Game.heard());
        String preloaded = Game.served(first.get(2));

        PolyProxy.showRewardAd("");
        Game.idle();
        assertEquals("show " + preloaded, Game.ads().get(3));
        assertEquals(Arrays.asList("onReward", "onReward"), Game.heard());
    }

    @Test
    @Config(qualifiers = "land")
    public void failedRewardPreloadLoadsAgainWithTheHorizontalTag() {
        String vertical = Constants.AD_REWARD_VIDEO_TAG_ID;
        String horizontal = Constants.AD_REWARD_VIDEO_HORIZONTAL_TAG_ID;
        // These tag constants are static and shared by every test, so they are swapped for
        // readable values here and restored in finally.
        Constants.AD_REWARD_VIDEO_TAG_ID = "VERTICAL_REWARD";
        Constants.AD_REWARD_VIDEO_HORIZONTAL_TAG_ID = "HORIZONTAL_REWARD";
        try {
            Game.start();
            PolyProxy.showRewardAd("");
            // ReshowRewardAd runs while loads fail, so the preload it starts fails and leaves no
            // ad in store.
            AdStandIn.setFailLoads(true);
            PolyProxy.ReshowRewardAd(PolyProxy.getActivity());
            AdStandIn.setFailLoads(false);
            // Clearing the log leaves only what the next show causes, so index 0 is the fresh load
            // it must make.
            ShadowLog.clear();

            PolyProxy.showRewardAd("");
            Game.idle();
            List<String> again = Game.ads();
            assertTrue(again.get(0).startsWith("load HORIZONTAL_REWARD -> "));
            assertEquals("show " + Game.served(again.get(0)), again.get(1));
        } finally {
            Constants.AD_REWARD_VIDEO_TAG_ID = vertical;
            Constants.AD_REWARD_VIDEO_HORIZONTAL_TAG_ID = horizontal;
        }
    }

    @Test
    public void templateShowsOverHiddenBannerAndPreloadsAfterRemoval() {
        Game.start();
        PolyProxy.loadBannerAd("");
        PolyProxy.showBannerAd("");
        // Template calls take an int index; every test here passes 0.
        PolyProxy.loadTemplateAd(0);
        PolyProxy.showTemplateAd(0);
        Game.idle();
        View banner = Game.plates(Game.player()).get(0);
        View template = Game.plates(Game.player()).get(1);
        assertTrue(template.getContentDescription().toString().startsWith(Constants.Ad_Template_TAG_ID));
        assertSame(Game.player(), Game.wrapper(template).getParent());
        // Showing the template hides the wrapper of the banner that was shown before it.
        assertEquals(View.GONE, Game.wrapper(banner).getVisibility());

        // After the clear, the first logged load must be the template preload that removal starts.
        ShadowLog.clear();
        PolyProxy.removeTemplateAd("");
        Game.idle();
        assertFalse(Game.plates(Game.player()).contains(template));
        assertTrue(Game.ads().get(0).startsWith("load " + Constants.Ad_Template_TAG_ID + " -> "));
    }

    @Test
    public void templateShownBeforeReadyWaitsAndRemovalThenSkipsThePreload() {
        Game.start();
        // Shown before any load and removed before idle, so no ad ever appears, and the removal
        // also cancels the preload that would otherwise follow; AdStandIn logs nothing at all.
        PolyProxy.showTemplateAd(0);
        PolyProxy.removeTemplateAd("");
        Game.idle();

        assertTrue(Game.plates(Game.player()).isEmpty());
        assertTrue(Game.ads().isEmpty());
    }

    @Test
    public void failedTemplateLoadsRetryAfterTwoSecondsWithoutPilingUpWrappers() throws Exception {
        MainActivity activity = Game.start();
        AdStandIn.setFailLoads(true);
        // Both template loads fail at once, so the two log lines are their errors.
        PolyProxy.loadTemplateAd(0);
        WLSDKManager.instance().loadTemplateAdBanner(activity, Game.player(), Constants.Ad_TemplateBanner_TAG_ID, true);
        AdStandIn.setFailLoads(false);
        Game.idle();
        assertEquals(2, Game.ads().size());

        // Polls for up to 5 s until two more loads appear; they must come no sooner than about 2 s
        // (1900 ms leaves room for timing), and neither may fail now that failing is off.
        long start = System.currentTimeMillis();
        while (Game.ads().size() < 4 && System.currentTimeMillis() - start < 5000) {
            Thread.sleep(50);
            Game.idle();
        }
        assertTrue(System.currentTimeMillis() - start >= 1900);
        assertFalse(Game.ads().get(2).endsWith("error") || Game.ads().get(3).endsWith("error"));
        // The Unity view and one wrapper each for the template and the banner template.
        assertEquals(3, Game.player().getChildCount());
    }

    @Test
    public void interTemplateShowsAtOnceAndTellsUnityOfShowAndClose() throws Exception {
        Game.start();
        // The inter-template ad shows without a separate load call and at once tells Unity
        // onInterstitialAdShow; closing its plate adds onInterstitialAdClose.
        PolyProxy.showInterTemplateAd("");
        Game.idle();
        View ad = Game.plates(Game.player()).get(0);
        assertSame(Game.player(), Game.wrapper(ad).getParent());
        assertEquals(Collections.singletonList("onInterstitialAdShow"), Game.heard());

        Game.close(ad);
        assertEquals(Arrays.asList("onInterstitialAdShow", "onInterstitialAdClose"), Game.heard());
    }
}
