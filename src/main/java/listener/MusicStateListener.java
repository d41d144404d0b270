package listener;

import com.evtatra.main.utils.music.data.Song;

/**
 * What MusicManager tells the views that follow playback. Each is empty unless overridden.
 */
public interface MusicStateListener {
    /** state 0 playing, 1 paused, for song. */
    default void onStateChanged(int state, Song song) {
    }

    /** duration and position in milliseconds, and both as text ("03:25"). */
    default void onProgressChanged(int duration, int position, Song song, String durationText, String positionText) {
    }

    /** The playlist emptied and playback stopped. */
    default void onStopped() {
    }
}
