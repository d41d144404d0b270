// Stand-in for the Weibo SDK (io.github.sinaweibosdk:core 11.11.1 is served, but it loads its native library
// libsharewind at start, which the JVM host has not got): the image of a share.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public Bitmap bitmap;

    public void setImageData(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
