// Stand-in for the X5 web core's ValueCallback (com.tencent.tbs:tbssdk:44286, refused by the registry):
// the same callback as android.webkit's, which the stand-in WebView hands it to.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
    @Override
    void onReceiveValue(T value);
}
