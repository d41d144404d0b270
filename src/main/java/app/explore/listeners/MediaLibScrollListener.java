/*
 * When onLoadMore fires, loads the next page of the media library's image list, as long as the
 * image adapter still has more.
 */
package app.explore.listeners;

import com.evtatra.main.explore.activity.NewMediaLibActivity;
import com.evtatra.main.explore.listener.EndlessRecyclerOnScrollListener;

import java.util.Objects;

import home.explore.MediaLibPresenter;

public final class MediaLibScrollListener extends EndlessRecyclerOnScrollListener
{
	public final NewMediaLibActivity activity;

	public MediaLibScrollListener(NewMediaLibActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLoadMore()
	{
		if (activity.getImageAdapter().hasMore)
		{
			activity.hideLoading();
			// Checks that the presenter is a non-null MediaLibPresenter; loadMediaList is static,
			// so the call itself does not use it.
			Objects.requireNonNull((MediaLibPresenter) activity.getPresenter());
			// Passes type 0 here, where the video listener passes 1. Results go to the activity's
			// image callback.
			MediaLibPresenter.loadMediaList(activity.getImagePage(), activity.getRefId(), activity.getRefType(), 0, activity.getImageCallback());
		}
	}
}
