// Part of the ad SDK stand-in (see AdStandIn): a loaded feed ad whose texts, image and icon are
// made from its name; the app lays out its views, and registerView reports them shown and clicked.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMFeedAd {

    public static final int PATTERN_LARGE_IMAGE = 1;

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }

    private final String name;

    MMFeedAd(String name) {
        this.name = name;
    }

    public String getTitle() {
        return "Title " + name;
    }

    public String getDescription() {
        return "Description " + name;
    }

    public String getCTAText() {
        return "Open " + name;
    }

    public List<MMAdImage> getImageList() {
        return Collections.singletonList(new MMAdImage("ad://" + name + "/image"));
    }

    public MMAdImage getIcon() {
        return new MMAdImage("ad://" + name + "/icon");
    }

    public int getPatternType() {
        return PATTERN_LARGE_IMAGE;
    }

    /** videoListener: no stand-in ad is a video, so it is never called. */
    public void registerView(Context context, ViewGroup container, View adView, List<View> clickViews,
                             List<View> creativeViews, FrameLayout.LayoutParams layoutParams,
                             FeedAdInteractionListener listener, Object videoListener) {
        // context, adView and layoutParams are ignored here and onAdShown fires at once, whereas
        // the SDK places its own ad mark and reports a show only once the view is on screen.
        View.OnClickListener click = v -> listener.onAdClicked(this);
        for (View view : clickViews) {
            view.setOnClickListener(click);
        }
        for (View view : creativeViews) {
            view.setOnClickListener(click);
        }
        Log.i(AdStandIn.TAG, "show " + name);
        listener.onAdShown(this);
    }
}
