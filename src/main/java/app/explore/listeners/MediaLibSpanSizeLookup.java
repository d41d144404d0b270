/*
 * Gives grid span sizes for the media library image list.
 */
package app.explore.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evtatra.main.explore.activity.NewMediaLibActivity;

public final class MediaLibSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
	public final NewMediaLibActivity activity;

	public MediaLibSpanSizeLookup(NewMediaLibActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int getSpanSize(int i)
	{
		// The last item takes the whole row
		if (i == activity.getImageAdapter().getItemCount() - 1)
		{
			// With 7 image items, position 6 returns 2 and positions 0 to 5 return 1.
			return 2;
		}
		else return 1;
	}
}
