// Part of the ad SDK stand-in (see AdStandIn): loads template ads.
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate extends AdStandIn {

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }

    public MMAdTemplate(Context context, String tag) {
        super(context, tag);
    }

    public void load(MMAdConfig config, TemplateAdListener listener) {
        serve(name -> listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(name, config.templateContainer))),
                listener::onTemplateAdLoadError);
    }
}
