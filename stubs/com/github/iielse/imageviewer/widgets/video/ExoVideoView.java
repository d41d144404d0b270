// Stand-in for the image viewer com.github.iielse:imageviewer:2.1.23 (refused by the registry): a video
// page, a TextureView played by a media3 ExoPlayer. It tells its listener when the video plays and when it
// ends, and releases its player when it leaves the window unless told not to.
package com.github.iielse.imageviewer.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public class ExoVideoView extends TextureView {
    public interface VideoPlaybackStateListener {
        void onPlayEnd();

        void onPlaying();
    }

    private ExoPlayer player;
    private String url;
    private boolean autoRelease = true;
    private VideoPlaybackStateListener playbackStateListener;
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState == Player.STATE_ENDED && playbackStateListener != null) {
                playbackStateListener.onPlayEnd();
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying && playbackStateListener != null) {
                playbackStateListener.onPlaying();
            }
        }
    };

    public ExoVideoView(Context context) {
        this(context, null);
    }

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes a player for the video at url, ready to play. */
    public void prepare(String url) {
        release();
        this.url = url;
        player = new ExoPlayer.Builder(getContext()).build();
        player.setVideoTextureView(this);
        player.addListener(playerListener);
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public static ExoPlayer getPlayer(ExoVideoView view) {
        return view == null ? null : view.player;
    }

    /** Plays from where it was, making the player again if it was released. */
    public void resume() {
        if (player == null && url != null) {
            prepare(url);
        }
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void release() {
        if (player != null) {
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
    }

    public void setAutoRelease(boolean autoRelease) {
        this.autoRelease = autoRelease;
    }

    public void setVideoPlaybackStateListener(VideoPlaybackStateListener listener) {
        playbackStateListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (autoRelease) {
            release();
        }
    }
}
