/*
 * Handles the result of a request tied to an ExplorePopup's pendingIndex. On success it removes
 * that song from the MusicManager playlist and refreshes the adapter. It then keeps the selected
 * position and currentIndex on the same song, updates the skip buttons and title, and always posts
 * MusicEvent(1). On error it toasts the message.
 */
package explore.ui;

import com.evtatra.main.databinding.PopExploreMusicBinding;
import com.evtatra.main.explore.pop.ExplorePopup;
import com.evtatra.main.explore.request.ResourcesBean;
import com.evtatra.main.utils.music.MusicManager;
import com.evtatra.main.utils.music.data.Song;

import app.common.callback.ProgressCallback;
import app.log.ToastUtils;
import music.MusicEvent;

public final class ResourceCallback implements ProgressCallback {
    public final ExplorePopup owner;

    public ResourceCallback(ExplorePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        ResourcesBean handler = (ResourcesBean) result;
        int index = owner.pendingIndex;
        Song song;
        if (owner.adapter != null) {
            MusicManager musicManager = owner.musicManager;
            // An index past the end of the playlist skips the removal, but MusicEvent(1) is still
            // posted.
            if (musicManager.playlist != null && musicManager.playlist.size() > index) {
                song = musicManager.removeSong(index);

                owner.adapter.notifyItemRemoved(index);
                owner.adapter.notifyDataSetChanged();

                // If the removed song lay before the current one, the selection and currentIndex move
                // back by one. Position 0 is never decremented.
                if (owner.adapter.selectedPosition > 0) {
                    // Example: with selection 3 and removed index 1 holding another song,
                    // selection and currentIndex both become 2; if the removed song's resource id
                    // matches the current song's, nothing shifts.
                    if (index < owner.adapter.selectedPosition
                            && musicManager.currentSong.getResourceId() != song.getResourceId()) {
                        owner.adapter.selectedPosition--;
                        owner.currentIndex = owner.adapter.selectedPosition;
                    }
                    owner.adapter.notifyDataSetChanged();
                    // The skip buttons are recomputed only when the selection was above 0.
                    owner.updateSkipButtons(owner.adapter.getItemCount(), owner.currentIndex);
                }

                PopExploreMusicBinding binding = owner.binding;
                if (binding != null) {
                    owner.updatePlaylistTitle(binding.tvPlaylistTitle);
                }
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new MusicEvent(1));
    }

    @Override
    public void onError(Object result, int code, String message) {
        ResourcesBean handler = (ResourcesBean) result;
        ToastUtils.showToastSafely(owner.activity, message);
    }
}
