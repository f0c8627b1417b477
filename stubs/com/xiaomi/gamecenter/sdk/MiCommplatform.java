// Stand-in for the game centre's sign-in service, which can't be had here. miLogin answers with
// the result code set by setLoginResult (0, a signed-in account, unless a test set another), and
// miAppExit answers with the player's choice set by setExitChoice (10001, leave, unless a test
// set another). Each call is logged under TAG.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.UUID;

public class MiCommplatform {

    public static final String TAG = "MiCommplatform";

    private static final MiCommplatform sInstance = new MiCommplatform();
    private static int sLoginResult = 0;
    private static int sExitChoice = 10001;

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    public static void setLoginResult(int code) {
        sLoginResult = code;
    }

    public static void setExitChoice(int code) {
        sExitChoice = code;
    }

    public void onUserAgreed(Activity activity) {
        Log.i(TAG, "onUserAgreed");
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        Log.i(TAG, "miLogin -> " + sLoginResult);
        // The listener is called before miLogin returns, with no sign-in screen, whereas the real
        // service shows its own sign-in UI and answers later.
        listener.finishLoginProcess(sLoginResult,
                sLoginResult == 0 ? new MiAccountInfo(UUID.randomUUID().toString()) : null);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        Log.i(TAG, "miAppExit -> " + sExitChoice);
        listener.onExit(sExitChoice);
    }
}
