// Stand-in for the TalkingData analytics SDK, which no registry here serves: init keeps the app id
// and channel and logs them under TAG; nothing is sent anywhere.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TalkingDataSDK {

    public static final String TAG = "TalkingData";

    public static String appId;
    public static String channel;

    /**
     * Ignores context and custom, unlike the TalkingData SDK, which collects through that context.
     */
    public static void init(Context context, String appId, String channel, String custom) {
        TalkingDataSDK.appId = appId;
        TalkingDataSDK.channel = channel;
        Log.i(TAG, "init " + appId + " " + channel);
    }
}
