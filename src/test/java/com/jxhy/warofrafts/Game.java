package com.jxhy.warofrafts;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.belvilin.ads.unity.PolyProxy;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.AdStandIn;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The game as the tests run it: MainActivity started, and what Unity and the ad stand-in saw. */
final class Game {

    private Game() {
    }

    static MainActivity start() {
        ShadowLog.clear();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static UnityPlayer player() {
        return (UnityPlayer) PolyProxy.getUnityPlayer();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each message Unity received, as "GameObject.Method message". */
    static List<String> unity() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The function of each AndroidCallUnity message, in order. */
    static List<String> heard() throws Exception {
        List<String> functions = new ArrayList<>();
        for (String message : unity()) {
            if (message.startsWith("GameSDKLoad.AndroidCallUnity ")) {
                functions.add(new JSONObject(message.substring(message.indexOf(' ') + 1)).getString("function"));
            }
        }
        return functions;
    }

    /** The ad stand-in's log: "load TAG -> NAME" (or "-> error") and "show NAME". */
    static List<String> ads() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdStandIn.TAG)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** The stand-in ads shown under root, by their view. */
    static List<View> plates(View root) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "#", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found;
    }

    static void close(View plate) {
        ArrayList<View> found = new ArrayList<>();
        plate.findViewsWithText(found, AdStandIn.CLOSE, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }

    static ViewGroup wrapper(View plate) {
        return (ViewGroup) plate.getParent().getParent();
    }
}
