/*
 * When onLoadMore fires, loads the next page of the media library's video list, as long as the
 * video adapter still has more.
 */
package app.explore.listeners;

import com.evtatra.main.explore.activity.NewMediaLibActivity;
import com.evtatra.main.explore.listener.EndlessRecyclerOnScrollListener;

import java.util.Objects;

import home.explore.MediaLibPresenter;

public final class MediaLibSecondScrollListener extends EndlessRecyclerOnScrollListener
{
	public final NewMediaLibActivity activity;

	public MediaLibSecondScrollListener(NewMediaLibActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLoadMore()
	{
		if (activity.getVideoAdapter().hasMore)
		{
			activity.hideLoading();
			// Checks that the presenter is a non-null MediaLibPresenter; loadMediaList is static,
			// so the call itself does not use it.
			Objects.requireNonNull((MediaLibPresenter) activity.getPresenter());
			// Passes type 1 here, where the image listener passes 0. Results go to the activity's
			// video callback.
			MediaLibPresenter.loadMediaList(activity.getVideoPage(), activity.getRefId(), activity.getRefType(), 1, activity.getVideoCallback());
		}
	}
}
