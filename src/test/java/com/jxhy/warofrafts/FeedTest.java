/*
 * Robolectric tests of the feed ad that WLSDKManager lays over the Unity player, of the banner
 * template ad, and of FeedAdViewModel. The feed ad is a view with id view_ad_container at child
 * index 1 of the player, above the render surface at index 0. Its size and gravity follow
 * loadFeedAd's arguments, and its texts reach Unity as a JSON message. AdStandIn answers every
 * load at once, so these tests need no idle.
 */
package com.jxhy.warofrafts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.belvilin.ads.Constants;
import com.belvilin.ads.FeedAdViewModel;
import com.belvilin.ads.WLSDKManager;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Test
    public void feedAdIsLaidOverThePlayerAndItsTextsGoToUnity() throws Exception {
        MainActivity activity = Game.start();
        UnityPlayer player = Game.player();
        // With true, 1, false the ad is 300 by 250 dp and centred vertically.
        WLSDKManager.instance().loadFeedAd(activity, player, true, 1, false);
        // Index 1 of the ad log is "show NAME"; AdStandIn's feed texts and image URLs are built
        // from that name, for example "Title TAG#1".
        String name = Game.ads().get(1).substring("show ".length());
        View ad = player.getChildAt(1);
        assertEquals(R.id.view_ad_container, ad.getId());
        assertSize(300, 250, Gravity.CENTER_VERTICAL, ad);

        String sent = Game.unity().get(0);
        // The Unity log line is "GameObject.Method json", and the JSON's message field holds a
        // second JSON string with the ad's texts, so it is parsed twice.
        JSONObject json = new JSONObject(new JSONObject(sent.substring(sent.indexOf(' ') + 1)).getString("message"));
        assertEquals(Arrays.asList("Description " + name, "Title " + name, "Open " + name,
                        "ad://" + name + "/image", "ad://" + name + "/icon"),
                Arrays.asList(json.get("AdDes"), json.get("AdTitle"), json.get("CTAText"),
                        json.get("mImageUrl"), json.get("Icon")));

        // Called with false, no second ad is laid over the first; after both calls Unity has heard
        // Messads and then loadMessads.
        WLSDKManager.instance().loadFeedAd(activity, player, false, 1, false);
        assertEquals(2, player.getChildCount());
        assertEquals(Arrays.asList("Messads", "loadMessads"), Game.heard());

        WLSDKManager.instance().closeFeedAd(activity, player);
        // closeFeedAd takes the ad away and leaves only the render surface.
        assertEquals(1, player.getChildCount());
    }

    @Test
    public void feedLayoutFollowsPositionSizeAndClicksAndErrorsReachUnity() throws Exception {
        MainActivity activity = Game.start();
        UnityPlayer player = Game.player();
        WLSDKManager.instance().loadFeedAd(activity, player, true, 2, false);
        // With 2 in place of 1 the ad is 300 by 200 dp at the bottom.
        assertSize(300, 200, Gravity.BOTTOM, player.getChildAt(1));

        // With the last argument true the ad grows to 450 by 600 dp; a click on its view_ad_view
        // shrinks that same view back to 300 by 250 in place.
        WLSDKManager.instance().loadFeedAd(activity, player, true, 1, true);
        View ad = player.getChildAt(1);
        assertSize(450, 600, Gravity.CENTER_VERTICAL, ad);
        ad.findViewById(R.id.view_ad_view).performClick();
        assertSame(ad, player.getChildAt(1));
        assertSize(300, 250, Gravity.CENTER_VERTICAL, ad);

        AdStandIn.setFailLoads(true);
        WLSDKManager.instance().loadFeedAd(activity, player, true, 1, false);
        // A failed feed load sends NativeError to Unity, the third function heard in this test.
        assertEquals("NativeError", Game.heard().get(2));
    }

    /**
     * Compares the layout params with dp sizes turned into pixels at the screen's density and
     * rounded; for example, 300 dp at density 1.5 gives Math.round(450.0) = 450 px.
     */
    private static void assertSize(int widthDp, int heightDp, int gravity, View ad) {
        float density = ad.getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ad.getLayoutParams();
        assertEquals(Arrays.asList(Math.round(widthDp * density), Math.round(heightDp * density), gravity),
                Arrays.asList(lp.width, lp.height, lp.gravity));
    }

    @Test
    public void bannerTemplateShowsOverHiddenBannerAndPreloadsAfterRemoval() {
        MainActivity activity = Game.start();
        UnityPlayer player = Game.player();
        WLSDKManager manager = WLSDKManager.instance();
        // The banner is loaded and shown first, so the test can see the template's show hide it.
        manager.showBanner(activity, player, Constants.AD_BANNER_TAG_ID);
        manager.showBanner(activity);
        manager.loadTemplateAdBanner(activity, player, Constants.Ad_TemplateBanner_TAG_ID, true);
        manager.showTemplateAdBanner(activity, 0, player);
        List<View> shown = Game.plates(player);
        View template = shown.get(1);
        assertTrue(template.getContentDescription().toString().startsWith(Constants.Ad_TemplateBanner_TAG_ID));
        assertSame(player, Game.wrapper(template).getParent());
        assertEquals(View.GONE, Game.wrapper(shown.get(0)).getVisibility());

        ShadowLog.clear();
        // No idle is needed: removal takes the template away at once, leaving the banner, and the
        // template's preload is the first load logged after the clear.
        manager.removeTemplateAdBanner(activity, player);
        assertEquals(1, Game.plates(player).size());
        assertTrue(Game.ads().get(0).startsWith("load " + Constants.Ad_TemplateBanner_TAG_ID + " -> "));
    }

    @Test
    public void viewModelPublishesTheFirstAdOrTheLoadError() {
        MainActivity activity = Game.start();
        // The view model publishes through getAd and getAdError; AdStandIn answers synchronously,
        // so both values are set as soon as requestAd returns.
        FeedAdViewModel viewModel = new FeedAdViewModel(activity.getApplication());
        viewModel.requestAd();
        MMFeedAd ad = viewModel.getAd().getValue();
        assertTrue(Game.ads().get(0).startsWith("load " + Constants.AD_FEED_TAG_ID + " -> "));
        assertEquals("Title " + Game.served(Game.ads().get(0)), ad.getTitle());

        AdStandIn.setFailLoads(true);
        // After a failed load the error is published while the earlier ad stays in place;
        // initAdFeed accepts 1 but throws IndexOutOfBoundsException for 2.
        viewModel.initAdFeed(1);
        viewModel.requestAd();
        assertEquals(AdStandIn.LOAD_ERROR, viewModel.getAdError().getValue().errorCode);
        assertSame(ad, viewModel.getAd().getValue());
        assertThrows(IndexOutOfBoundsException.class, () -> viewModel.initAdFeed(2));
    }
}
