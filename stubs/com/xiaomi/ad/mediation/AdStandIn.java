// Stand-in for the ad mediation SDK, which can't be had here; every class of this package and its
// subpackages is part of it. A load answers at once, on the calling thread, with one ad named
// after its tag and a serial number, or with an MMAdError while setFailLoads(true) is in force (a
// test's own call). A shown banner, template or interstitial ad is a plain solid view with a close
// control. Loads and shows are logged under TAG.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public abstract class AdStandIn {

    public static final String TAG = "AdStandIn";
    public static final String CLOSE = "close";
    public static final int LOAD_ERROR = -1;

    private static boolean sFailLoads;
    private static int sServed;

    protected final String tag;

    /** context: the app's; the stand-in serves no ad that needs it. */
    protected AdStandIn(Context context, String tag) {
        this.tag = tag;
    }

    public static void setFailLoads(boolean failLoads) {
        sFailLoads = failLoads;
    }

    /**
     * Empty here; the mediation SDK's ad objects do their setup in onCreate.
     */
    public void onCreate() {
    }

    /**
     * Logs a load of this tag and answers it: loaded gets the served ad's name, or failed an error
     * while loads fail.
     */
    protected void serve(Consumer<String> loaded, Consumer<MMAdError> failed) {
        String name = sFailLoads ? null : tag + "#" + (++sServed);
        Log.i(TAG, "load " + tag + " -> " + (name == null ? "error" : name));
        if (name == null) {
            failed.accept(new MMAdError(LOAD_ERROR, "load refused"));
        } else {
            loaded.accept(name);
        }
    }

    /**
     * Puts a solid view for the ad into parent: a click on it runs onClick, and its close
     * control removes it and runs onClose.
     */
    public static View showPlate(ViewGroup parent, String name, int colour, Runnable onClick, Runnable onClose) {
        Context context = parent.getContext();
        FrameLayout plate = new FrameLayout(context);
        plate.setBackgroundColor(colour);
        plate.setContentDescription(name);
        plate.setOnClickListener(v -> onClick.run());
        TextView close = new TextView(context);
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setContentDescription(CLOSE);
        close.setOnClickListener(v -> {
            removePlate(plate);
            onClose.run();
        });
        plate.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        parent.addView(plate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Log.i(TAG, "show " + name);
        return plate;
    }

    public static void removePlate(View plate) {
        if (plate != null && plate.getParent() != null) {
            ((ViewGroup) plate.getParent()).removeView(plate);
        }
    }
}
