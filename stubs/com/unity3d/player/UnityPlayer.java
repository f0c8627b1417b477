// Stand-in for the Unity engine's player view; the engine itself is not part of this project.
// The game's render surface is a plain view at index 0, and UnitySendMessage logs what the
// Unity scripts would receive.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
        addView(new View(context));
    }

    /**
     * Unlike Unity, which calls the named method on the GameObject, this only logs.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + " " + message);
    }
}
