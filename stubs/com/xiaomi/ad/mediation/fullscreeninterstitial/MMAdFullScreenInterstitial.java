// Part of the ad SDK stand-in (see AdStandIn): loads full-screen interstitial ads.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdFullScreenInterstitial extends AdStandIn {

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }

    public MMAdFullScreenInterstitial(Context context, String tag) {
        super(context, tag);
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        serve(name -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(name)),
                listener::onFullScreenInterstitialAdLoadError);
    }
}
