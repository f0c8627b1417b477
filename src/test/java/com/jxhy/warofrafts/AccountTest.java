/*
 * Robolectric tests of login, analytics start and exit through PolyProxy, checked against what
 * MiCommplatform logs, the stored preferences and the process state. Each test begins with
 * Game.start, which clears PolyProxy's login mark, so every login count starts from zero.
 * MiCommplatform's login result and exit choice are set just before the call they steer.
 */
package com.jxhy.warofrafts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import com.belvilin.ads.Constants;
import com.belvilin.ads.unity.PolyProxy;
import com.privacyview.SPUtil;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Counts MiCommplatform's log lines that start with miLogin, one for each login that reached
     * the game centre.
     */
    private static long logins() {
        return Game.logs(MiCommplatform.TAG).stream().filter(line -> line.startsWith("miLogin")).count();
    }

    /**
     * Reads the Permissions flag from SPUtil's preferences file; it is false if it was never
     * written.
     */
    private static boolean permissions(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(SPUtil.FILE_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean("Permissions", false);
    }

    @Test
    public void loginStoresPermissionsAndAfterSuccessSkipsTheGameCentre() {
        MainActivity activity = Game.start();
        PolyProxy.Login(activity);
        assertTrue(permissions(activity));
        assertEquals(1L, logins());

        // After a successful login, neither the no-argument call nor the activity call may reach
        // the game centre again, so the count stays at 1.
        PolyProxy.Login();
        PolyProxy.Login(activity);
        assertEquals(1L, logins());
    }

    @Test
    public void heldActivityLoginNeverMarksSuccessAndFailedLoginsAreLogged() {
        MainActivity activity = Game.start();
        // The no-argument Login uses the activity PolyProxy holds: it stores Permissions, but a
        // success through it leaves the mark unset, so the next call logs in again.
        PolyProxy.Login();
        assertTrue(permissions(activity));
        PolyProxy.Login();
        assertEquals(2L, logins());

        // Three failing result codes, each logged once under xiaomiLogin; a failure never sets the
        // mark either.
        for (int code : new int[]{-102, -12, -18006}) {
            MiCommplatform.setLoginResult(code);
            PolyProxy.Login(activity);
        }
        assertEquals(3, Game.logs("xiaomiLogin").size());
        PolyProxy.Login(activity);
        // Two logins from the held activity, three failures and this success give 6, because
        // nothing before this call marked a success.
        assertEquals(6L, logins());
    }

    @Test
    public void analyticsStartWithTheKeysAndChannelOfConstants() {
        Game.start();
        // TT must start both analytics SDKs with the keys from Constants and the channel xiaomi.
        PolyProxy.TT();
        assertEquals(Arrays.asList(Constants.APP_YM__APPKEY, "xiaomi", Constants.APP_TD_APPID, "xiaomi"),
                Arrays.asList(UMConfigure.sAppkey, UMConfigure.sChannel, TalkingDataSDK.appId, TalkingDataSDK.channel));
    }

    @Test
    public void exitKillsTheProcessOnlyWhenThePlayerLeaves() {
        Game.start();
        // With exit choice 10002 the process must survive; with 10001, the choice Game.start sets
        // by default, it must be killed.
        MiCommplatform.setExitChoice(10002);
        PolyProxy.exitGame();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        MiCommplatform.setExitChoice(10001);
        PolyProxy.exitGame();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
