// Stand-in for the Weibo SDK (io.github.sinaweibosdk:core 11.11.1 is served, but it loads its native library
// libsharewind at start, which the JVM host has not got): how registration ended.
package com.sina.weibo.sdk.openapi;

public interface SdkListener {
    void onInitSuccess();

    void onInitFailure(Exception e);
}
