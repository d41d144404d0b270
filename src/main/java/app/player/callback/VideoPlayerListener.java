/*
 * Listener for video playback events: prepare, pause and resume, seek, buffering percent, size
 * changes, error and info codes, completion, and leaving fullscreen.
 */
package app.player.callback;

public interface VideoPlayerListener {

    void onCompletion();

    void onVideoPause();

    void onVideoResume();

    void onSeekComplete();

    void onPrepared();

    void onError(int what, int extra);

    void onInfo(int what, int extra);

    void onVideoSizeChanged();

    void onBackFullscreen();

    void onBufferingUpdate(int percent);

    void onAutoCompletion();
}
