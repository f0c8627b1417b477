// Part of the ad SDK stand-in (see AdStandIn): an image of a feed ad, by its address.
package com.xiaomi.ad.mediation.feedad;

public class MMAdImage {

    private final String url;

    MMAdImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
