package callback;

import android.media.MediaPlayer;

import com.evtatra.main.utils.music.MusicManager;

/**
 * Starts playback once the player has loaded the current song.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicManager manager;

    public PreparedListener(MusicManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        manager.play();
    }
}
