// Stand-in for the X5 web core's WebChromeClient (com.tencent.tbs:tbssdk:44286, refused by the
// registry): the stand-in WebView calls it from an android.webkit.WebChromeClient.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
