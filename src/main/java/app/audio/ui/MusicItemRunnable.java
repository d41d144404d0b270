/*
 * Runnable holding a music item holder and a song. When run, it dereferences the holder's outer
 * object if a song is set, or the holder itself otherwise, so a null in that reference fails with
 * NullPointerException.
 */
package app.audio.ui;

import com.evtatra.main.explore.adapter.PaperItemViewAdapter.MusicViewHolder;
import com.evtatra.main.utils.music.data.Song;

public final class MusicItemRunnable implements Runnable {
    public final MusicViewHolder.MusicItemHolder holder;
    public final Song song;

    // Only the holder and the song are kept; the remaining arguments are ignored.
    public MusicItemRunnable(MusicViewHolder.MusicItemHolder musicItemHolder, Song song, long j, String str, String str2, long j2) {
        this.holder = musicItemHolder;
        this.song = song;
    }

    @Override
    public final void run() {
        MusicViewHolder.MusicItemHolder musicItemHolder = this.holder;
        if (song != null) {
            musicItemHolder.outer.getClass();
        } else {
            musicItemHolder.getClass();
        }
    }
}
