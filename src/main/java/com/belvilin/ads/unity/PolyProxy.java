/*
 * Exposes static entry points that forward banner, template, interstitial, reward, login,
 * analytics and exit requests to WLSDKManager and the game-center and analytics SDKs, using the
 * activity stored by setsActivity and ids from Constants. Results travel back to the game through
 * callbackUnity and callbackUnity2, which reach UnityPlayer.UnitySendMessage by reflection. Ad
 * views are attached to the Unity player view, which getUnityPlayer reads from the activity by
 * reflection. setsActivity must be called first, since most methods call get() on the weak
 * reference without a null check.
 */
package com.belvilin.ads.unity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import com.belvilin.ads.Constants;
import com.belvilin.ads.WLSDKManager;
import com.privacyview.SPUtil;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class PolyProxy {

    /**
     * Eagerly created single instance: instance() returns it, and the handler calls static members
     * through it.
     */
    private static PolyProxy sManager = new PolyProxy();

    public static PolyProxy instance() {
        return sManager;
    }

    private final static int REQUEST_CODE_READ_PHONE = 18;
    //权限请求码
    public final static int REQUEST_PERMISSIONS_CODE = 100;

    private static final String sGameObjectName = "GameSDKLoad";
    private static final String sGameFunctionName = "AndroidCallUnity";
    private static final String sCloseBannerFunctionName = "CloseBannerCall";
    private static Method sUnitySendMessageMethod;
    private static String sParams;
    /**
     * Held weakly so the proxy never keeps a finished activity alive. setsActivity fills it, and
     * most entry points dereference it directly.
     */
    public static WeakReference<Activity> sActivity;
    public static ViewGroup container1;

    static MiAccountInfo mMiAccountInfo;

    private String session;


    public static Activity getActivity() {
        return null == sActivity ? null : sActivity.get();
    }

    public static void UnityCallLJFunction() {
    }

    /**
     * SDK初始化
     *
     * @param params 参数
     */
    public static void initSDK(String appId, String appKey, String params) {
        // Only params is kept; appId and appKey are not stored.
        sParams = params;
    }


    /**
     * Both paths resolve UnityPlayer.UnitySendMessage by name on every call and pass the class as
     * receiver, which a static method ignores. Any exception, such as the Unity class being
     * absent, is swallowed, so the send then does nothing.
     */
    private static PolyProxyCallback callback = new PolyProxyCallback() {
        @Override
        public void unitySendMessage(String function, String message, String position) {
            try {
                // The three strings are packed into one JSON object because UnitySendMessage
                // carries a single string argument to AndroidCallUnity on the GameSDKLoad game
                // object.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("function", function);
                jsonObject.put("message", message);
                jsonObject.put("position", position);
                Class<?> cls = Class.forName("com.unity3d.player.UnityPlayer");
                Method method = cls.getDeclaredMethod("UnitySendMessage", String.class, String.class, String.class);
                method.invoke(cls, sGameObjectName, sGameFunctionName, jsonObject.toString());
            } catch (Exception e) {
            }
        }

        @Override
        public void unitySendMessage2(JSONObject jsonObject, String position) {
            try {
                Class<?> cls = Class.forName("com.unity3d.player.UnityPlayer");
                Method method = cls.getDeclaredMethod("UnitySendMessage", String.class, String.class, String.class);
                method.invoke(cls, sGameObjectName, sCloseBannerFunctionName, jsonObject.toString());
            } catch (Exception e) {
            }
        }
    };

    /**
     * Built in a static initializer with the no-argument Handler constructor, so it binds to the
     * looper of whichever thread first loads PolyProxy, and that thread must have one.
     */
    private static class DemoHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // A message with what 30000 forwards LoginSuccess with empty message and position to
            // the game; 40000 finishes the stored activity.
            switch (msg.what) {
                case 30000:
                    sManager.callbackUnity("LoginSuccess", "", "");
                    break;
                case 40000:
                    sActivity.get().finish();
                    break;
            }
        }
    }

    private static Handler handler = new DemoHandler();

    public static void setsActivity(Activity activity) {
        sActivity = new WeakReference<>(activity);
    }

    public static void destroy() {
    }

    public static void loadBannerAd(String slotId) {
        // The reflected Unity player view is the banner container and is null when the lookup
        // fails; slotId is ignored in favour of the constant id.
        ViewGroup container =  (ViewGroup)getUnityPlayer();
        // 加载banner广告
        WLSDKManager.instance().showBanner(sActivity.get(), container,
                Constants.AD_BANNER_TAG_ID);
    }

    public static void loadNativeBannerAd() {
    }

    public static void showNativeBannerAd() {
    }

    public static void removeNativeBannerAd() {
    }

    /**
     * 展示banner广告
     *
     * @param slotId
     */
    public static void showBannerAd(String slotId) {
        WLSDKManager.instance().showBanner(sActivity.get());
    }

    public static void closeBannerAd(String slotId) {
       WLSDKManager.instance().closeBanner(sActivity.get());
        // Closing is followed at once by a fresh load with the constant id, exactly as
        // loadBannerAd does.
        loadBannerAd("");
    }


    public static void loadFeedAd(String slotId) {
    }

    public static void showFeedAd(String slotId, boolean isShow) {

    }

    public static void closeFeedAd(String slotId) {

    }

    public static void loadTemplateAd(int adInterval) {
        // The container is looked up on the calling thread and captured by the Runnable, while the
        // SDK call is posted to the UI thread, where view changes must happen.
        ViewGroup container =  (ViewGroup)getUnityPlayer();
        sActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                sManager.GameEvent("ad_msg_default_load");
                WLSDKManager.instance().loadTemplateAd(sActivity.get(),  container,  Constants.Ad_Template_TAG_ID, true);
            }
        });

    }

    public static void showTemplateAd(int adInterval) {
        ViewGroup container =  (ViewGroup)getUnityPlayer();
        sActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WLSDKManager.instance().showTemplateAd(sActivity.get(), adInterval, container);
            }
        });
    }
    public static void removeTemplateAd(String unitId) {
        ViewGroup container =  (ViewGroup)getUnityPlayer();
        sActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WLSDKManager.instance().removeTemplateAd(sActivity.get(), container);
            }
        });
    }
    public static void showInterstitialAd(String unitId) {
        ViewGroup container = (ViewGroup) getUnityPlayer();
        // unitId is ignored; the constant interstitial id is used.
        WLSDKManager.instance().showInterstitialAd(sActivity.get(), container, Constants.INTERSTITIAL_POS_ID2, 1);
    }
    public static void showInterTemplateAd(String unitId) {
        ViewGroup container = (ViewGroup) getUnityPlayer();
        WLSDKManager.instance().showInterTemplateAd(sActivity.get(),container);
    }
    /**
     * These Re* methods take an explicit activity and only delegate to WLSDKManager's reload
     * calls.
     */
    public static void ReloadInterstitialAd(Activity activity) {
        WLSDKManager.instance().reloadInterstitialAd(activity);

    }

    /**
     * unitId is ignored; the reward id is read from Constants at call time, so a runtime change to
     * that non-final field takes effect here.
     */
    public static void showRewardAd(String unitId) {
        WLSDKManager.instance().showRewardAd(sActivity.get(), Constants.AD_REWARD_VIDEO_TAG_ID);
    }
    public static void ReshowRewardAd(Activity activity) {
        WLSDKManager.instance().reloadRewardAd("", activity);

    }
    public static void fullRewardAd(String unitId) {
        WLSDKManager.instance().fullRewardAd(sActivity.get(), Constants.FullRewardAd_VIDEO_ID);
    }

    public static void RefullRewardAd(Activity activity) {
        WLSDKManager.instance().reloadFullRewardAd(activity);

    }
    private static MiAccountInfo accountInfo;
    private static boolean isLogin = false;
    public static  void Login() {
        SPUtil.get(sActivity.get(),"Permissions",false);
        // On success this overload keeps the account in accountInfo but leaves isLogin unchanged,
        // so every call reaches miLogin.
        if(!isLogin){
            MiCommplatform.getInstance().onUserAgreed(sActivity.get());
            MiCommplatform.getInstance().miLogin(sActivity.get(), new OnLoginProcessListener() {
                @Override
                public void finishLoginProcess(int i, MiAccountInfo miAccountInfo) {

                    // Only result 0 keeps the account; the other listed codes are just logged, and
                    // unlisted codes are ignored.
                    switch (i) {
                        case 0:
                            // 登陆成功
                            miAccountInfo.getUid();

                            accountInfo=miAccountInfo;
                            break;

                        case -102:
                            Log.d("xiaomiLogin"," 登陆失败 :finishLoginProcess: ");
                            // 登陆失败
                            break;

                        case -12:
                            Log.d("xiaomiLogin"," 取消登陆 :finishLoginProcess: ");
                            // 取消登陆
                            break;

                        case -18006:
                            Log.d("xiaomiLogin"," 正在执行，请不要重复操作 :finishLoginProcess: ");
                            // 登陆操作正在进行中
                            break;

                        default:
                            break;
                    }
                }
            });
        }
        // Runs right after miLogin is started, not when it finishes, so the flag becomes true
        // whatever the login outcome.
        SPUtil.put(sActivity.get(),"Permissions", true);
    }

    public static  void Login(Activity activity) {
        SPUtil.get(activity,"Permissions",false);
        // isLogin turns true only after result 0 reaches the listener below, so calls made while a
        // first login is still pending start another miLogin.
        if(!isLogin){
            MiCommplatform.getInstance().onUserAgreed(activity);
            MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
                @Override
                public void finishLoginProcess(int i, MiAccountInfo miAccountInfo) {

                    switch (i) {
                        case 0:
                            // 登陆成功
                            miAccountInfo.getUid();

                            accountInfo=miAccountInfo;
                            isLogin=true;
                            break;

                        case -102:
                            Log.d("xiaomiLogin"," 登陆失败 :finishLoginProcess: ");
                            // 登陆失败
                            break;

                        case -12:
                            Log.d("xiaomiLogin"," 取消登陆 :finishLoginProcess: ");
                            // 取消登陆
                            break;

                        case -18006:
                            Log.d("xiaomiLogin"," 正在执行，请不要重复操作 :finishLoginProcess: ");
                            // 登陆操作正在进行中
                            break;

                        default:
                            break;
                    }
                }
            });
        }
        SPUtil.put(activity,"Permissions", true);
    }

    public static void TT() {
        // Initializes both analytics SDKs with the keys and channels from Constants, using the
        // stored activity as context.
        UMConfigure.init(sActivity.get(), Constants.APP_YM__APPKEY, Constants.APP_YM__CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, Constants.APP_YM__PUSHSECRET);
        TalkingDataSDK.init(sActivity.get(), Constants.APP_TD_APPID,Constants.APP_TD_CHANNEL, null);


    }

    public static  void TT(Activity activity) {
        // Same initialization with an explicit activity, so it does not depend on setsActivity.
        UMConfigure.init(activity, Constants.APP_YM__APPKEY, Constants.APP_YM__CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, Constants.APP_YM__PUSHSECRET);
        TalkingDataSDK.init(activity, Constants.APP_TD_APPID,Constants.APP_TD_CHANNEL, null);


    }

    public static void exitGame() {
        // Hands the exit prompt to the game-center SDK; the process is killed only when the
        // listener gets the code checked below.
        MiCommplatform.getInstance().miAppExit(sActivity.get(), new OnExitListner() {
            @Override
            public void onExit(int code) {
                // 10001: the user confirmed leaving the game
                if (code == 10001)
                {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    public static void Handle_event(String str) {

    }

    public static void GameEvents(String str) {

    }

    public static void GameEvent(String params) {

    }

    public static void GameEvent(String params,Activity activity) {

    }

    /**
     * Returns the display density scale, for example 3.0 on a 480 dpi screen (480 / 160), or 2
     * when setsActivity was never called.
     */
    public static float GetDPI() {
        if (null == sActivity) {
            return 2;
        }
        DisplayMetrics metric = sActivity.get().getResources().getDisplayMetrics();
        return metric.density;
    }

    public static Object getUnityPlayer() {
        Activity activity = getActivity();
        if (null != activity) {
            try {
                // Reads the private field mUnityPlayer declared by the activity's direct
                // superclass. If the activity sits deeper in the hierarchy or any step fails, the
                // exception is swallowed and null is returned.
                Field field = activity.getClass().getSuperclass().getDeclaredField("mUnityPlayer");
                field.setAccessible(true);
                return field.get(activity);
            } catch (Exception e) {

            }
        }
        return null;
    }

    private static Method getUnitySendMessageMethod() throws Exception {
        Class<?> cls = Class.forName("com.unity3d.player.UnityPlayer");
        return cls.getDeclaredMethod("UnitySendMessage", String.class, String.class, String.class);
    }

    /**
     * For example, callbackUnity("LoginSuccess", "", "") sends
     * {"function":"LoginSuccess","message":"","position":""} to GameSDKLoad.AndroidCallUnity.
     */
    public static void callbackUnity(String function, String message, String position) {
        callback.unitySendMessage(function, message, position);
    }

    /**
     * Forwards the JSON to CloseBannerCall; the callback drops position.
     */
    public static void callbackUnity2(JSONObject jsonObject, String position) {
        callback.unitySendMessage2(jsonObject, position);
    }

    public static void Permissions(Activity activity) {
    }

}
