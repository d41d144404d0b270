package com.evtatra.main.explore.listener

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore when a forward scroll (down or to the right) comes to rest at the end of the
 * list, whatever layout manager the list uses.
 */
abstract class EndlessRecyclerOnScrollListener : RecyclerView.OnScrollListener() {

    private var movedForward = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        movedForward = dx > 0 || dy > 0
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !movedForward) {
            return
        }
        val atEnd = !recyclerView.canScrollVertically(1) || !recyclerView.canScrollHorizontally(1)
        val orientationEnd = when (recyclerView.layoutManager?.canScrollHorizontally()) {
            true -> !recyclerView.canScrollHorizontally(1)
            false -> !recyclerView.canScrollVertically(1)
            null -> atEnd
        }
        if (orientationEnd) {
            movedForward = false
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
