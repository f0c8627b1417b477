/*
 * Shared helpers for the Robolectric tests. start resets by reflection the static state of
 * WLSDKManager and PolyProxy, and resets the default answers of the stubs, before it launches
 * MainActivity, so no test sees another's ads or login. The other helpers read results:
 * Robolectric's log capture gives what Unity and AdStandIn received, idle drains the main looper,
 * and plates, close and wrapper walk the view tree by content description.
 */
package com.jxhy.warofrafts;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.belvilin.ads.WLSDKManager;
import com.belvilin.ads.unity.PolyProxy;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The game as the tests run it: MainActivity started, and what Unity and the ad stand-in saw. */
final class Game {

    private Game() {
    }

    /**
     * A fresh start of the game's process: what lives in static fields (the ad manager, the login
     * mark) is made anew, the stand-ins answer as they do by default, and the logs are cleared.
     */
    static MainActivity start() {
        try {
            // The manager's constructor is private; a new instance replaces the singleton in
            // sManager so that no ad state carries over between tests.
            Constructor<WLSDKManager> manager = WLSDKManager.class.getDeclaredConstructor();
            manager.setAccessible(true);
            setStatic(WLSDKManager.class, "sManager", manager.newInstance());
            // Clears the login mark, so the first login in each test reaches MiCommplatform.
            setStatic(PolyProxy.class, "isLogin", false);
        } catch (ReflectiveOperationException e) {
            // A renamed field or constructor fails the test at once rather than letting it run
            // with state left over from another test.
            throw new AssertionError(e);
        }
        // Defaults: loads succeed, logins return 0, and the exit choice is 10001, which
        // AccountTest shows kills the process.
        AdStandIn.setFailLoads(false);
        MiCommplatform.setLoginResult(0);
        MiCommplatform.setExitChoice(10001);
        // Cleared before the activity starts, so only logs from this start onward are read.
        ShadowLog.clear();
        // setup runs create, start and resume; MainActivity's onCreate then hands itself to
        // PolyProxy.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static UnityPlayer player() {
        // PolyProxy's player for the held activity, cast to the stub class so tests can use its
        // view methods.
        return (UnityPlayer) PolyProxy.getUnityPlayer();
    }

    static void idle() {
        // Runs the tasks now due on the main looper, so UI work the code posted is done before a
        // test reads views or logs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // ShadowLog keeps every Log call made during the test; only the messages of the given tag
        // are returned, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Each message Unity received, as "GameObject.Method message". */
    static List<String> unity() {
        return logs(UnityPlayer.TAG);
    }

    /** The function of each AndroidCallUnity message, in order. */
    static List<String> heard() throws Exception {
        List<String> functions = new ArrayList<>();
        for (String message : unity()) {
            // Only AndroidCallUnity messages carry a JSON with a function field, for example
            // {"function":"onReward",...} gives onReward; CloseBannerCall and any other message is
            // skipped.
            if (message.startsWith("GameSDKLoad.AndroidCallUnity ")) {
                functions.add(new JSONObject(message.substring(message.indexOf(' ') + 1)).getString("function"));
            }
        }
        return functions;
    }

    /** The ad stand-in's log: "load TAG -> NAME" (or "-> error") and "show NAME". */
    static List<String> ads() {
        return logs(AdStandIn.TAG);
    }

    /** The name of the ad that a "load TAG -> NAME" line served. */
    static String served(String loadLine) {
        // For example, "load TAG -> TAG#2" gives "TAG#2".
        return loadLine.substring(loadLine.indexOf("-> ") + 3);
    }

    /** The stand-in ads shown under root, hidden ones too, in the order of the view tree. */
    static List<View> plates(View root) {
        // Every ad AdStandIn serves is named TAG#N, so "#" finds the plates, while the close
        // control's description, "close", does not match.
        return find(root, "#", new ArrayList<>());
    }

    static void close(View plate) {
        // Clicks the first close control under the plate, which removes the plate and runs its
        // close action.
        find(plate, AdStandIn.CLOSE, new ArrayList<>()).get(0).performClick();
    }

    private static List<View> find(View view, String description, List<View> found) {
        CharSequence text = view.getContentDescription();
        // Matching is by containment, and children are searched depth first, which yields the
        // view-tree order plates promises.
        if (text != null && text.toString().contains(description)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), description, found);
            }
        }
        return found;
    }

    static ViewGroup wrapper(View plate) {
        // Two levels up: the plate's own container, then the wrapper the ad code adds around it.
        return (ViewGroup) plate.getParent().getParent();
    }
}
