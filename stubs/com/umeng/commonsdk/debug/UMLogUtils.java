// Stand-in for Umeng's SDK (refused by the registry): the one helper the app calls; the url is used as given.
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    private UMLogUtils() {
    }

    public static String makeUrl(String url) {
        return url;
    }
}
