// Stand-in for Umeng commonsdk (com.umeng.umsdk:common): SDK set-up, only remembered.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey, channel;
    public static boolean isInit;

    public static void preInit(Context context, String appkey, String channel) {
        appKey = appkey;
        UMConfigure.channel = channel;
    }

    /**
     * Only records the settings and logs, whereas Umeng itself starts its SDK services here.
     */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        preInit(context, appkey, channel);
        isInit = true;
        Log.i("UMConfigure", "init " + channel + " type " + deviceType);
    }
}
