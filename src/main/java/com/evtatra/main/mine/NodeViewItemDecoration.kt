/*
 * Gives each item in NodeView's list half of a 12 dp gap on the left and right, so neighbouring
 * items sit 12 dp apart, and a 10 dp gap on top. At density 3.0 this is (36 + 0.5).toInt() / 2 =
 * 18 px per side.
 */
package com.evtatra.main.mine

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NodeViewItemDecoration(val mNodeView: NodeView) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        /**recyclerview item 左右及上方间隔计算**/
        val rightValue = (12 * mNodeView.context.resources.displayMetrics.density + 0.5f).toInt()
        outRect.right = rightValue / 2
        val leftValue = (12 * mNodeView.context.resources.displayMetrics.density + 0.5f).toInt()
        outRect.left = leftValue / 2
        val topValue = (10 * mNodeView.context.resources.displayMetrics.density + 0.5f).toInt()
        outRect.top = topValue
    }
}
