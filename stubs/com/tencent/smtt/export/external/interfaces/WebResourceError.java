// Stand-in for the X5 web core's WebResourceError (com.tencent.tbs:tbssdk:44286, refused by the
// registry): the stand-in WebView fills it from android.webkit's error.
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
