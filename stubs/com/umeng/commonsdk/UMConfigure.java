// Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common, refused by the registry at 9.4.7, 9.5.2,
// 9.6.8): the calls the app makes. Nothing is collected or sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
