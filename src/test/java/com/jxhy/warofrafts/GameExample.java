/*
 * Runs each PolyProxy entry point the Unity scripts use, in the order of a play session, and
 * prints what every call sent to Unity. It asserts nothing and only shows the traffic.
 */
package com.jxhy.warofrafts;

import com.belvilin.ads.unity.PolyProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Unity scripts' part, run by hand (mvn test -Dtest=GameExample): the game starts, calls
 * PolyProxy as the scripts do, and after each call prints what reached Unity.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void play() {
        Game.start();
        // A LinkedHashMap keeps insertion order, so the calls run and print in the order they are
        // put here; exitGame comes last because, with the default exit choice Game.start sets, it
        // ends the process.
        Map<String, Runnable> calls = new LinkedHashMap<>();
        calls.put("initSDK", () -> PolyProxy.initSDK("appId", "appKey", "{}"));
        calls.put("TT", PolyProxy::TT);
        calls.put("Login", PolyProxy::Login);
        calls.put("loadBannerAd", () -> PolyProxy.loadBannerAd(""));
        calls.put("showBannerAd", () -> PolyProxy.showBannerAd(""));
        calls.put("showInterstitialAd", () -> PolyProxy.showInterstitialAd(""));
        calls.put("showRewardAd", () -> PolyProxy.showRewardAd(""));
        calls.put("loadTemplateAd", () -> PolyProxy.loadTemplateAd(0));
        calls.put("showTemplateAd", () -> PolyProxy.showTemplateAd(0));
        calls.put("showInterTemplateAd", () -> PolyProxy.showInterTemplateAd(""));
        calls.put("fullRewardAd", () -> PolyProxy.fullRewardAd(""));
        calls.put("exitGame", PolyProxy::exitGame);

        // seen counts the Unity messages already printed, so each call prints only the new ones
        // from the shared log.
        int seen = 0;
        for (Map.Entry<String, Runnable> call : calls.entrySet()) {
            call.getValue().run();
            // Idle first, so messages from posted work appear under the call that caused them.
            Game.idle();
            System.out.println(call.getKey() + ":");
            for (String message : Game.unity().subList(seen, Game.unity().size())) {
                System.out.println("    Unity received " + message);
            }
            seen = Game.unity().size();
        }
    }
}
