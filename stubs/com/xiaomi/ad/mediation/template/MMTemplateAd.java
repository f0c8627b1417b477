// Part of the ad SDK stand-in (see AdStandIn): a loaded template ad, shown in the config's
// container.
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdError;

public class MMTemplateAd {

    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFailed();

        void onError(MMAdError error);
    }

    private final String name;
    private final ViewGroup container;
    private View plate;

    MMTemplateAd(String name, ViewGroup container) {
        this.name = name;
        this.container = container;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        plate = AdStandIn.showPlate(container, name, Color.rgb(0x6A, 0x1B, 0x9A),
                listener::onAdClicked, listener::onAdDismissed);
        listener.onAdLoaded();
        listener.onAdShow();
    }

    public void destroy() {
        AdStandIn.removePlate(plate);
    }
}
