/*
 * Stores a song's duration once the related request succeeds. The Song gets the duration, and
 * every selected item whose key equals the given key gets it as its time length; a failure changes
 * nothing.
 */
package app.explore.listeners;

import app.common.callback.StringCallback;
import com.evtatra.main.explore.activity.ExploreEditActivity;
import com.evtatra.main.explore.request.ArtItem;
import com.evtatra.main.utils.music.data.Song;

public final class ExploreEditSongCallback implements StringCallback<String> {

    private final ExploreEditActivity activity; private final Song s; private final long t; private final String k;

    public ExploreEditSongCallback(ExploreEditActivity activity, Song song, long duration, String key) {
        this.activity = activity; this.s = song; this.t = duration; this.k = key;
    }

    @Override public void onSuccess(String json) {
        this.s.setMusic_time(this.t);
        // A null or empty selection skips the loop, and items with duplicate keys are all updated.
        if (this.activity.getSelectedItems() != null && this.activity.getSelectedItems().size() > 0) {
            for (ArtItem item : this.activity.getSelectedItems()) {
                if (item.getKey().equals(this.k)) {
                    item.setTimeLength(this.t);
                }
            }
        }
    }

    @Override public void onFailure(String err) {}
}
