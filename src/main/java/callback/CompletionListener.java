package callback;

import android.media.MediaPlayer;

import com.evtatra.main.utils.music.MusicManager;

/**
 * Goes on to the next song of the playlist when one ends.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicManager manager;

    public CompletionListener(MusicManager manager) {
        this.manager = manager;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        manager.playNext();
    }
}
