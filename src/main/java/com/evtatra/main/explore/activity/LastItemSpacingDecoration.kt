/*
 * Gives the last adapter item a bottom offset, leaving all other items as the base class sets
 * them.
 */
package com.evtatra.main.explore.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 最后一个 item 增加 40dp 底部间距
 */
class LastItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildLayoutPosition(view) == state.itemCount - 1) {
            // Example: at density 2.75, 40 × 2.75 + 0.5 = 110.5, which truncates to 110px, so the
            // +0.5 rounds to the nearest pixel.
            outRect.bottom = (40 * view.context.resources.displayMetrics.density + 0.5f).toInt()
        }
    }
}
