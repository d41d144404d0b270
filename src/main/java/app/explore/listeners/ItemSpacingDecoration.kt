/*
 * Item decoration that adds a 2dp gap to the right and bottom of each RecyclerView item.
 */
package app.explore.listeners

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // 设置右侧和底部的外边距（单位：像素）
        outRect.right = (2 * view.context.resources.displayMetrics.density + 0.5f).toInt()
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, density 1.5 gives
        // 3.0 + 0.5 = 3 px.
        outRect.bottom = (2 * view.context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
