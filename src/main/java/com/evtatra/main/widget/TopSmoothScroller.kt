/*
 * Smooth scroller for RecyclerView that lines the target view's start edge up with the list's
 * start on both axes, and logs each dx before using the default scroll-time calculation.
 */
package com.evtatra.main.widget

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import app.log.Logger

class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        Logger.log("dx=$dx")
        return super.calculateTimeForScrolling(dx)
    }
}
