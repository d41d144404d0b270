/*
 * Spaces items in the media library image grid by 5dp on every side and gives the last item extra
 * room above and below.
 */
package app.explore.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtatra.main.explore.activity.NewMediaLibActivity;

import app.log.DensityUtils;

public final class MediaLibItemDecoration extends RecyclerView.ItemDecoration
{
	public final NewMediaLibActivity activity;

	public MediaLibItemDecoration(NewMediaLibActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
	{
		// The sides that super sets are all overwritten below, so only these dp values take
		// effect.
		super.getItemOffsets(outRect, view, parent, state);
		outRect.right = (int) DensityUtils.dpToPx(view.getContext(), 5);
		outRect.left = (int) DensityUtils.dpToPx(view.getContext(), 5);
		outRect.top = (int) DensityUtils.dpToPx(view.getContext(), 5);
		outRect.bottom = (int) DensityUtils.dpToPx(view.getContext(), 5);
		// The last position is the image adapter's item count minus one. With 12 items, position
		// 11 gets 30dp above and 330dp below instead of 5dp; every other position keeps 5dp on all
		// sides.
		if (parent.getChildLayoutPosition(view) == activity.getImageAdapter().getItemCount() - 1)
		{
			outRect.top = (int) DensityUtils.dpToPx(view.getContext(), 30);
			outRect.bottom = (int) DensityUtils.dpToPx(view.getContext(), 330);
		}
	}
}
