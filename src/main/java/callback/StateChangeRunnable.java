package callback;

import com.evtatra.main.utils.music.MusicManager;
import com.evtatra.main.utils.music.data.Song;

import listener.MusicStateListener;

/**
 * Tells every music listener, on the main thread, that song started (playing true) or stopped
 * playing: state 0 playing, 1 paused.
 */
public final class StateChangeRunnable implements Runnable {
    public final MusicManager manager;
    public final Song song;
    public final boolean playing;

    public StateChangeRunnable(MusicManager manager, Song song, boolean playing) {
        this.manager = manager;
        this.song = song;
        this.playing = playing;
    }

    @Override
    public void run() {
        int state = playing ? 0 : 1;
        if (song != null) {
            song.setMusicState(state);
        }
        for (MusicStateListener listener : manager.listeners) {
            listener.onStateChanged(state, song);
        }
    }
}
