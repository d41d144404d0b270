/*
 * Pushes one playback-position snapshot, passed in through the constructor, into the
 * ExplorePopup's UI. It acts only when the song belongs to the popup, through keepProgress or a
 * textId equal to nodeId, and its resource id matches the popup's resourceId. It then updates the
 * time labels and seek bar and reports state changes through onStateChanged.
 */
package explore.ui;

import android.text.TextUtils;

import com.evtatra.main.explore.pop.ExplorePopup;
import com.evtatra.main.utils.music.data.Song;

public final class SongProgressUpdater implements Runnable {
    public final ExplorePopup owner;
    public final Song song;
    public final long totalDuration;
    public final String remainingText;
    public final String elapsedText;
    public final long currentPosition;

    public SongProgressUpdater(ExplorePopup owner, Song song, long totalDuration, String remainingText, String elapsedText, long currentPosition) {
        this.owner = owner;
        this.song = song;
        this.totalDuration = totalDuration;
        this.remainingText = remainingText;
        this.elapsedText = elapsedText;
        this.currentPosition = currentPosition;
    }

    @Override
    public void run() {
        if (song == null) {
            return;
        }
        boolean z;
        if (owner.keepProgress) {
            z = true;
        } else {
            // z is true when textId is non-null and equals nodeId.
            z = !(song.textId == null || !song.textId.equals(owner.nodeId));
        }
        if (z) {
            if (!owner.resourceId.equals(song.getResourceId() + "")) {
                return;
            } else if (owner.musicManager.playlist != null) {
                for (int i = 0; i < owner.musicManager.playlist.size(); i++) {
                    Song item = owner.musicManager.playlist.get(i);
                    // Playlist items are matched by URL, and an item with a null or empty URL
                    // never matches.
                    boolean equals = (item == null || TextUtils.isEmpty(item.getUrl()) || !item.getUrl().equals(this.song.getUrl())) ? false : true;
                    if (equals) {
                        // While isPaused is false, the first matching run refreshes the duration,
                        // reports state 0 and sets the flag, so later runs skip this step.
                        if (!owner.isPaused) {
                            owner.refreshDuration(item);
                            owner.onStateChanged(0, item);
                            owner.isPaused = true;
                        }
                        break;
                    }
                }
            }

            if (totalDuration > 0) {
                // The remaining time is written only while the label still reads "-0:00:00", and
                // the seek bar max only while it is 0.
                if (TextUtils.equals(owner.binding.tvDuration.getText().toString(), "-0:00:00")) {
                    owner.binding.tvDuration.setText("-" + remainingText);
                }
                owner.binding.tvCurrentTime.setText(elapsedText);
                if (owner.binding.seekBar.getMax() == 0) {
                    owner.binding.seekBar.setMax((int) totalDuration);
                }

                if (!owner.isLoading) {
                    owner.binding.seekBar.setProgress((int) currentPosition);
                }

                // Within 50 units of the end, state 1 is reported on every run: a total of 180000
                // and a position of 179960 leave 40.
                if (totalDuration - currentPosition <= 50) {
                    owner.onStateChanged(1, this.song);
                }
            }
        }
    }
}
