/*
 * Puts a fixed 20 px gap to the right of every item in a RecyclerView. Because the value is in
 * pixels, not dp, the gap looks smaller on denser screens.
 */
package app.explore.listeners;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RightSpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = 20; // 设置右边的间距，单位是像素
    }
}
