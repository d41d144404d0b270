/*
 * Adds a 20 dp gap, rounded to whole pixels, to the right of and below every item, including items
 * in the last column and the last row.
 */
package com.evtatra.main.acfeedback.adpater

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ImageSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        outRect.right = (20* view.context.resources.displayMetrics.density+0.5f).toInt()  // 设置项与右侧项的水平间距
        outRect.bottom = (20* view.context.resources.displayMetrics.density+0.5f).toInt()
    }
}
