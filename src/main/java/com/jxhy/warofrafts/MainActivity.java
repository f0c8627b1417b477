/*
 * The game's launch activity: once the Unity player activity has built its view, it hands itself
 * to PolyProxy, so PolyProxy.getActivity and the player lookup find it.
 */
package com.jxhy.warofrafts;

import android.os.Bundle;

import com.belvilin.ads.unity.PolyProxy;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PolyProxy first loads here, on the UI thread, so its Handler gets this thread's Looper.
        PolyProxy.setsActivity(this);
    }
}
