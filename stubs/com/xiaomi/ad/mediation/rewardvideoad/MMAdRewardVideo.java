// Part of the ad SDK stand-in (see AdStandIn): loads reward videos.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo extends AdStandIn {

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public MMAdRewardVideo(Context context, String tag) {
        super(context, tag);
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        serve(name -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd(name)),
                listener::onRewardVideoAdLoadError);
    }
}
