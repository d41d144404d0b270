// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java:8.1.2,
// io.github.carguo:gsyvideoplayer-java:11.3.0 refused by the registry): turning the screen with a
// full-screen player; the stand-in's players never rotate the screen, so there is nothing to undo.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {
    private boolean enable = true;

    public int backToProtVideo() {
        return 0;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void releaseListener() {
    }
}
