/*
 * Shows the adapter's items as wrapped tags in a vertical scroll area. setAdapter hooks the
 * adapter's refresh to populate, which discards every tag and inflates and binds a fresh view for
 * each item. A private container measures rows by a wrapping rule and lays children out by the
 * same rule, so the measured height matches the rows placed.
 */
package com.evtatra.main.widget.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

/**
 * A vertically scrolling area that lays its adapter's tags out in rows, wrapping to a new row when
 * the next tag would not fit.
 */
class FlowLayoutScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private val flowContainer = FlowContainer(context)
    private var adapter: FlowLayoutAdapter<*>? = null

    init {
        // Stretches the container to the viewport height when the tags need less room.
        isFillViewport = true
        addView(flowContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setAdapter(adapter: FlowLayoutAdapter<*>?) {
        // Unhooks the previous adapter so its later refresh calls no longer rebuild this view.
        this.adapter?.setOnChangedListener(null)
        this.adapter = adapter
        adapter?.setOnChangedListener { populate() }
        populate()
    }

    private fun populate() {
        // Every refresh rebuilds all tags; with no adapter the area stays empty.
        flowContainer.removeAllViews()
        val adapter = adapter ?: return
        for (position in 0 until adapter.getCount()) {
            flowContainer.addView(createTag(adapter, position))
        }
    }

    private fun <T> createTag(adapter: FlowLayoutAdapter<T>, position: Int): View {
        val item = adapter.getItem(position)
        val view = LayoutInflater.from(context)
            .inflate(adapter.getLayoutId(item), flowContainer, false)
        adapter.bindView(FlowLayoutAdapter.ViewHolder(view), position, item, adapter.deleteMode)
        return view
    }

    /**
     * Places children left to right and starts a new row when the next one would pass the right
     * edge; each row is as tall as its tallest child. Child margins are kept.
     */
    private class FlowContainer(context: Context) : ViewGroup(context) {

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            // An unspecified width means no limit, so every tag stays on one row.
            val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
            else widthSize - paddingLeft - paddingRight
            var lineWidth = 0
            var lineHeight = 0
            var usedWidth = 0
            var totalHeight = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == View.GONE) continue
                // Each child is measured against the full width, not the room left in the current
                // row.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
                val lp = child.layoutParams as MarginLayoutParams
                val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
                val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
                // lineWidth > 0 gives a tag wider than the row a row of its own; with maxWidth 300
                // and tags of 120, 120 and 120, the third makes 360 and wraps, leaving usedWidth
                // 240 over two rows.
                if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                    usedWidth = maxOf(usedWidth, lineWidth)
                    totalHeight += lineHeight
                    lineWidth = 0
                    lineHeight = 0
                }
                lineWidth += childWidth
                lineHeight = maxOf(lineHeight, childHeight)
            }
            usedWidth = maxOf(usedWidth, lineWidth)
            totalHeight += lineHeight
            // An exact width is kept; otherwise the widest row plus padding, capped by an at-most
            // limit.
            val width = if (widthMode == MeasureSpec.EXACTLY) widthSize
            else minOf(usedWidth + paddingLeft + paddingRight,
                if (widthMode == MeasureSpec.AT_MOST) widthSize else Int.MAX_VALUE)
            val height = resolveSize(totalHeight + paddingTop + paddingBottom, heightMeasureSpec)
            setMeasuredDimension(width, height)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            val maxRight = r - l - paddingRight
            var x = paddingLeft
            var y = paddingTop
            var lineHeight = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility == View.GONE) continue
                val lp = child.layoutParams as MarginLayoutParams
                val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
                val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin
                // Uses the same wrap test as onMeasure, so the rows placed here add up to the
                // measured height.
                if (x > paddingLeft && x + childWidth > maxRight) {
                    x = paddingLeft
                    y += lineHeight
                    lineHeight = 0
                }
                val left = x + lp.leftMargin
                val top = y + lp.topMargin
                child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
                x += childWidth
                lineHeight = maxOf(lineHeight, childHeight)
            }
        }

        override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
            return MarginLayoutParams(context, attrs)
        }

        override fun generateDefaultLayoutParams(): LayoutParams {
            return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }

        override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
            return MarginLayoutParams(p)
        }

        /**
         * The casts in onMeasure and onLayout rely on MarginLayoutParams; returning false here
         * makes addView convert other params through generateLayoutParams(p).
         */
        override fun checkLayoutParams(p: LayoutParams?): Boolean {
            return p is MarginLayoutParams
        }
    }
}
