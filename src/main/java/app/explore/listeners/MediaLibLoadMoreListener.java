/*
 * When the list scrolls to its end, asks the media library presenter for the next audio page,
 * using the activity's page, ref id, ref type and audio callback.
 */
package app.explore.listeners;

import com.evtatra.main.explore.activity.NewMediaLibActivity;
import com.evtatra.main.explore.listener.EndlessRecyclerOnScrollListener;
import home.explore.MediaLibPresenter;

public class MediaLibLoadMoreListener extends EndlessRecyclerOnScrollListener {

    private final NewMediaLibActivity activity;

    public MediaLibLoadMoreListener(NewMediaLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        NewMediaLibActivity act = this.activity;
        // Once hasMore is false, no further page is requested.
        if (act.getAudioAdapter().hasMore) {
            act.hideLoading();
            ((MediaLibPresenter) act.getPresenter()).loadMedia(
                    act.getAudioPage(), act.getRefId(), act.getRefType(), 2, act.getAudioCallback());
        }
    }
}
