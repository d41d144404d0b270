// Stand-in for the Weibo SDK (io.github.sinaweibosdk:core 11.11.1 is served, but it loads its native library
// libsharewind at start, which the JVM host has not got): the error a call reports.
package com.sina.weibo.sdk.common;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
