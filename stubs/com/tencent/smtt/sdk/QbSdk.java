// Stand-in for the X5 web core's QbSdk (Tencent TBS SDK, com.tencent.tbs:tbssdk:44286, refused by the
// registry). There is no X5 core to load or download here: the web views hand on to android.webkit, so
// the init calls only report that the system web view is in use.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    private QbSdk() {
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
    }
}
