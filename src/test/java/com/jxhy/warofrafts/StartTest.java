/*
 * Tests what MainActivity's start gives PolyProxy: the held activity, its player under the content
 * view, and the screen density. It also covers the fallback with no activity and the format of the
 * messages sent to Unity's GameSDKLoad object.
 */
package com.jxhy.warofrafts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.belvilin.ads.unity.PolyProxy;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    @Config(qualifiers = "xxhdpi")
    public void startedActivityIsHeldWithItsPlayerAndDensity() {
        MainActivity activity = Game.start();

        assertSame(activity, PolyProxy.getActivity());
        assertSame(activity.findViewById(android.R.id.content), Game.player().getParent());
        assertEquals(3.0f, PolyProxy.GetDPI(), 0f);
    }

    @Test
    public void withoutActivityThereIsNoPlayerAndDensityIsTwo() {
        Game.start();
        // With the held activity cleared, PolyProxy falls back to no player and a density of 2.
        PolyProxy.sActivity = null;

        assertNull(PolyProxy.getUnityPlayer());
        assertEquals(2f, PolyProxy.GetDPI(), 0f);
    }

    @Test
    public void callbacksReachGameSdkLoad() throws Exception {
        Game.start();
        // callbackUnity wraps function, message and position in a JSON for AndroidCallUnity, while
        // callbackUnity2 sends its JSON unchanged to CloseBannerCall.
        PolyProxy.callbackUnity("onReward", "gold", "1");
        JSONObject closed = new JSONObject().put("banner", "closed");
        PolyProxy.callbackUnity2(closed, "2");

        String sent = Game.unity().get(0);
        assertEquals("GameSDKLoad.AndroidCallUnity ", sent.substring(0, sent.indexOf(' ') + 1));
        JSONObject json = new JSONObject(sent.substring(sent.indexOf(' ') + 1));
        assertEquals(Arrays.asList("onReward", "gold", "1"),
                Arrays.asList(json.get("function"), json.get("message"), json.get("position")));
        assertEquals("GameSDKLoad.CloseBannerCall " + closed, Game.unity().get(1));
    }
}
