/*
 * Gives grid span sizes for the media library video list.
 */
package app.explore.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evtatra.main.explore.activity.NewMediaLibActivity;

public final class MediaLibSecondSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
	public final NewMediaLibActivity activity;

	public MediaLibSecondSpanSizeLookup(NewMediaLibActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int getSpanSize(int i)
	{
		// The last item takes the whole row
		if (i == activity.getVideoAdapter().getItemCount() - 1)
		{
			// With 5 video items, position 4 returns 2 and positions 0 to 3 return 1.
			return 2;
		}
		else return 1;
	}
}
