/*
 * Builds a horizontal row of tabs from IndicatorItem objects. populate inflates one view per item,
 * stores that view's title and indicator views back into the item, and rearranges them with
 * ConstraintSet according to style, itemHeight and itemMargin. select moves the selected state
 * from selectedIndex to a new tab and notifies the registered listener, so populate must run
 * before select. The red-dot view kept in messageTip is the one from the last inflated tab.
 */
package com.evtatra.main.message.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.model.IndicatorItem
import app.ui.model.TabClickListener
import com.evtatra.main.R

open class TabLayout : LinearLayout {
    constructor(context: Context?) : super(context) {
        orientation = HORIZONTAL
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
    }

    val items = ArrayList<IndicatorItem>()

    /**
     * Tab height in dp, used only when style is not 0; style 0 uses a fixed 48dp.
     */
    var itemHeight = 0

    // 0: match_parent, other: wrap_content
    var style = 0

    //    indicator margin_top value
    var itemMargin = 0
    private var listener: OnItemChangedListener? = null
    private var messageTip: ImageView? = null
    /**
     * Index into items whose tab select() will deselect next. populate leaves it unchanged and
     * deselects every tab, so no tab looks selected until select() is called.
     */
    var selectedIndex = 0


    /**
     * Replaces the child views and appends tabItems to items, then builds each tab view in list
     * order, with click index i matching its position in items.
     */
    fun populate(
        style: Int,
        itemMargin: Int,
        itemHeight: Int,
        vararg tabItems: IndicatorItem
    ) {
        removeAllViews()
        this.style = style
        this.itemMargin = itemMargin
        this.itemHeight = itemHeight
        items.addAll(tabItems)
        for (i in items.indices) {
            val item = items[i]
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_tablebar_without_icon, this, false)
            // Overwritten on each pass, so after the loop only the last tab's red dot is kept.
            messageTip = itemView.findViewById(R.id.reddot)
            item.titleView = itemView.findViewById(R.id.titleView)
            item.indicatorView = itemView.findViewById(R.id.indicator)
            item.titleView!!.text = item.label
            val ll_root: LinearLayout = itemView.findViewById(R.id.ll_root)!!
            val cl_layout: ConstraintLayout = itemView.findViewById(R.id.cl_layout)!!

            val titleId = item.titleView!!.id
            val set = ConstraintSet()
            set.clone(cl_layout)
            // Clears the title's constraints from the layout file and pins it to the parent's
            // start, top and bottom. Style 0 also pins the end, which centres it horizontally.
            set.clear(titleId)
            set.connect(titleId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(titleId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(titleId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            if (this.style == 0) {
                set.connect(
                    titleId,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                set.applyTo(cl_layout)
                val params = item.titleView!!.layoutParams as ConstraintLayout.LayoutParams
                params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT

                val params1 = ll_root.layoutParams as LayoutParams
                params1.width = LayoutParams.MATCH_PARENT
                // Converts dp to px with rounding: at density 3, 48 * 3 + 0.5 = 144.5, which
                // becomes 144. Weight 1 splits the row evenly among the tabs.
                params1.height = (48 * context.resources.displayMetrics.density + 0.5f).toInt()
                params1.weight = 1f

            } else {
                set.applyTo(cl_layout)
                val params = item.titleView!!.layoutParams as ConstraintLayout.LayoutParams
                params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT

                val params1 = ll_root.layoutParams as LayoutParams
                params1.width = LayoutParams.WRAP_CONTENT
                // Here each tab wraps its content, with itemHeight dp of height and a 20dp gap to
                // its right.
                params1.height = (itemHeight * context.resources.displayMetrics.density + 0.5f).toInt()
                params1.rightMargin = (20 * context.resources.displayMetrics.density + 0.5f).toInt()
            }

            //调整横线位置
            val container: ConstraintLayout = itemView.findViewById(R.id.cl_layout)!!
            val indicator = item.indicatorView!!
            val title = item.titleView!!
            val set1 = ConstraintSet()
            set1.clone(container)
            // Places the indicator itemMargin dp below the title, using the same dp-to-px
            // rounding.
            set1.connect(
                indicator.id, ConstraintSet.TOP, title.id, ConstraintSet.BOTTOM,
                (itemMargin * indicator.context.resources.displayMetrics.density + 0.5f).toInt()
            )
            set1.applyTo(container)

            val ex = item.extraValue
            // A positive extraValue overrides the title's text size. setTextSize with a single
            // float uses sp units, and zero or negative keeps the layout's size.
            if (ex > 0) {
                item.titleView!!.setTextSize(ex.toFloat())
            }
            itemView.setOnClickListener(TabClickListener(this, i))
            addView(itemView)
        }
        for (item in items) {
            item.setSelectedState(false)
        }
    }

    /**
     * Both selectedIndex and index must be valid positions in items, or the lookups throw. The old
     * tab is cleared before the new one is set, so passing the current index keeps it selected.
     * The listener is called even when the index does not change.
     */
    fun select(index: Int, animated: Boolean) {
        items[selectedIndex].setSelectedState(false)
        items[index].setSelectedState(true)
        selectedIndex = index
        listener?.onItemChanged(index)
    }

    /**
     * Shows or hides the red dot of the last tab.
     */
    fun showMessageTip(show: Boolean) {
        messageTip?.visibility = if (show) VISIBLE else GONE
    }

    fun setOnItemChangedCallback(listener: OnItemChangedListener?) {
        this.listener = listener
    }

    fun interface OnItemChangedListener {
        fun onItemChanged(index: Int)
    }
}
