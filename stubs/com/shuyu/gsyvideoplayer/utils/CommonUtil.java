// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java:8.1.2,
// io.github.carguo:gsyvideoplayer-java:11.3.0 refused by the registry): finding the activity behind a
// context.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class CommonUtil {
    private CommonUtil() {
    }

    public static Activity scanForActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
