// Part of the ad SDK stand-in (see AdStandIn): a loaded banner, shown in the config's container.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdStandIn;

public class MMBannerAd {

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorMessage);
    }

    private final String name;
    private final ViewGroup container;
    private View plate;

    MMBannerAd(String name, ViewGroup container) {
        this.name = name;
        this.container = container;
    }

    public void show(AdBannerActionListener listener) {
        plate = AdStandIn.showPlate(container, name, Color.rgb(0x2E, 0x7D, 0x32),
                listener::onAdClicked, listener::onAdDismissed);
        listener.onAdShow();
    }

    public void destroy() {
        AdStandIn.removePlate(plate);
    }
}
