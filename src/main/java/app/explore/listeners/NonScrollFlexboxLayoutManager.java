/*
 * A FlexboxLayoutManager that reports it cannot scroll vertically, so a RecyclerView using it does
 * not scroll its rows by itself.
 */
package app.explore.listeners;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

public class NonScrollFlexboxLayoutManager extends FlexboxLayoutManager {

    public NonScrollFlexboxLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false; // 禁止垂直滑动
    }
}
