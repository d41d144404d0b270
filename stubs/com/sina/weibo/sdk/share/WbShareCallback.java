// Stand-in for the Weibo SDK (io.github.sinaweibosdk:core 11.11.1 is served, but it loads its native library
// libsharewind at start, which the JVM host has not got): how a share ended.
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {
    void onComplete();

    void onError(UiError error);

    void onCancel();
}
