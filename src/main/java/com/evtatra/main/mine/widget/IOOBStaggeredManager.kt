package com.evtatra.main.mine.widget

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A two-column vertical staggered grid that survives the IndexOutOfBoundsException RecyclerView
 * can throw while laying out during a data change: the layout pass is skipped and the next one
 * catches up.
 */
class IOOBStaggeredManager(
    spanCount: Int = 2,
    orientation: Int = VERTICAL
) : StaggeredGridLayoutManager(spanCount, orientation) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
