// Stand-in for the X5 web core's WebResourceRequest (com.tencent.tbs:tbssdk:44286, refused by the
// registry): the stand-in WebView fills it from android.webkit's request.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

import java.util.Map;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();

    String getMethod();

    Map<String, String> getRequestHeaders();
}
