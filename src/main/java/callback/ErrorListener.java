package callback;

import android.media.MediaPlayer;

import app.log.Logger;
import com.evtatra.main.utils.music.MusicManager;

/**
 * A song that can't be played is logged and shown as stopped; the error counts as handled.
 */
public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final MusicManager manager;

    public ErrorListener(MusicManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.log("player error " + what + ", " + extra);
        manager.notifyStateChanged(manager.currentSong, false);
        return true;
    }
}
