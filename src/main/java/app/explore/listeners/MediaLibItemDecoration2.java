/*
 * Spaces the media library list. Every item gets 5 dp above and below, and the last item of the
 * audio adapter gets 30 dp above and 330 dp below instead.
 */
package app.explore.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.log.DensityUtils;
import com.evtatra.main.explore.activity.NewMediaLibActivity;

public class MediaLibItemDecoration2 extends RecyclerView.ItemDecoration {

    private final NewMediaLibActivity activity;

    public MediaLibItemDecoration2(NewMediaLibActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = (int) DensityUtils.dpToPx(view.getContext(), 5);
        outRect.bottom = (int) DensityUtils.dpToPx(view.getContext(), 5);
        int pos = parent.getChildLayoutPosition(view);
        // The check uses the audio adapter's count, so this decoration fits the list backed by
        // that adapter; with 10 items, position 9 gets the larger gaps.
        if (pos == this.activity.getAudioAdapter().getItemCount() - 1) {
            outRect.top = (int) DensityUtils.dpToPx(view.getContext(), 30);
            outRect.bottom = (int) DensityUtils.dpToPx(view.getContext(), 330);
        }
    }
}
