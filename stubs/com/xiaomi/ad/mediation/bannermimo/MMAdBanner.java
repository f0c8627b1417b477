// Part of the ad SDK stand-in (see AdStandIn): loads banner ads.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends AdStandIn {

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }

    public MMAdBanner(Context context, String tag) {
        super(context, tag);
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        serve(name -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(name, config.bannerContainer))),
                listener::onBannerAdLoadError);
    }
}
