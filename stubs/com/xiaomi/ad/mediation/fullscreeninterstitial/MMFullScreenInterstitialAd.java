// Part of the ad SDK stand-in (see AdStandIn): a loaded interstitial, shown over the activity.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdStandIn;

public class MMFullScreenInterstitialAd {

    private final String name;

    MMFullScreenInterstitialAd(String name) {
        this.name = name;
    }

    public void showAd(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        AdStandIn.showPlate(content, name, Color.rgb(0xC6, 0x28, 0x28), () -> { }, () -> { });
    }
}
