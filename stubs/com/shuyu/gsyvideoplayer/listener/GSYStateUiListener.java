// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java:8.1.2,
// io.github.carguo:gsyvideoplayer-java:11.3.0 refused by the registry): what a player reports each time its
// state changes.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
