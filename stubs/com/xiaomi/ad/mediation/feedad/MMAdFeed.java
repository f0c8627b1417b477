// Part of the ad SDK stand-in (see AdStandIn): loads feed ads.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdFeed extends AdStandIn {

    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> ads);

        void onFeedAdLoadError(MMAdError error);
    }

    public MMAdFeed(Context context, String tag) {
        super(context, tag);
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        serve(name -> listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd(name))),
                listener::onFeedAdLoadError);
    }
}
