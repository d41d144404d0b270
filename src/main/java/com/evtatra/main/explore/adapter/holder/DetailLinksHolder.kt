/*
 * Spaces a RecyclerView's items 15 dp apart at the top of each item and adds 40 dp below the last
 * one. Both values are converted from dp to pixels by adding 0.5 and truncating.
 */
package com.evtatra.main.explore.adapter.holder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// the base holder has no item view of its own, so building it fails
open class DetailLinksHolder protected constructor() : RecyclerView.ViewHolder(null!!) {

    open class MyItemDecoration : RecyclerView.ItemDecoration() {
        final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = (15 * view.context.resources.displayMetrics.density + 0.5f).toInt()
            // Compares the adapter position with state.itemCount, so with 10 items only position 9
            // gets the bottom gap.
            if (parent.getChildPosition(view) == state.itemCount - 1) {
                outRect.bottom = (40 * view.context.resources.displayMetrics.density + 0.5f).toInt()
            }
        }
    }
}
