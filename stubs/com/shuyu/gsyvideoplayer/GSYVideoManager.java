// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java:8.1.2,
// io.github.carguo:gsyvideoplayer-java:11.3.0 refused by the registry): one video plays at a time. The
// manager knows the player view that plays now; starting another one releases it, and the app pauses or
// releases it from here.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYVideoView current;

    private GSYVideoManager() {
    }

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The player view playing now, or null. */
    public GSYMediaPlayerListener listener() {
        return current;
    }

    /** Makes player the one playing now, releasing the one before it. */
    public void setListener(GSYVideoView player) {
        GSYVideoView previous = current;
        current = player;
        if (previous != null && previous != player) {
            previous.release();
        }
    }

    /** Forgets player if it is the one playing now. */
    public void clearListener(GSYVideoView player) {
        if (current == player) {
            current = null;
        }
    }

    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoPause();
        }
    }

    public static void releaseAllVideos() {
        GSYVideoView player = INSTANCE.current;
        INSTANCE.current = null;
        if (player != null) {
            player.release();
        }
    }
}
