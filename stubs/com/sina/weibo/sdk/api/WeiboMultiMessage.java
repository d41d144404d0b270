// Stand-in for the Weibo SDK (io.github.sinaweibosdk:core 11.11.1 is served, but it loads its native library
// libsharewind at start, which the JVM host has not got): the message that a share hands on.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
