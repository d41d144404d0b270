package com.evtatra.main.explore.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import adapters.SnapPositionTracker

/**
 * Once the model list settles, the snapped page becomes the holder's bound position and the two
 * indicator icons mark whether it is the first page or a later one.
 */
class ModelScrollListener(
    private val holder: ModelListHolder,
    private val snapHelper: PagerSnapHelper,
    private val layoutManager: LinearLayoutManager,
    private val tracker: SnapPositionTracker,
    private val iconOne: ImageView,
    private val iconTwo: ImageView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position == tracker.position) return
        tracker.position = position
        holder.boundPosition = position
        iconOne.isSelected = position == 0
        iconTwo.isSelected = position != 0
    }
}
