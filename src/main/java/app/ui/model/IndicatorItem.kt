/*
 * Holds a label, two color resources and an indicator width in dp, and restyles two attached
 * TextViews on selection changes. Assign titleView and indicatorView before calling
 * setSelectedState, because the indicator is dereferenced with !!. Widths convert to pixels as dp
 * × density + 0.5, truncated.
 */
package app.ui.model

import android.view.View
import android.widget.TextView
import app.ui.style.ViewStyler

class IndicatorItem(
    val label: String,
    val normalColorRes: Int,
    val selectedColorRes: Int,
    val widthDp: Int,
    val extraValue: Int
) {
    var titleView: TextView? = null
    var indicatorView: TextView? = null

    fun setSelectedState(title: Boolean) {
        val width = this.widthDp
        if (title) {
            ViewStyler.getInstance().applyTextColor(titleView, this.selectedColorRes)
            indicatorView!!.visibility = View.VISIBLE
            if (width > 0) {
                indicatorView!!.layoutParams.width =
                    (width * indicatorView!!.context.resources.displayMetrics.density + 0.5f).toInt()
            } else {
                // When widthDp is zero or negative, the width falls back to 5dp, for example 5 ×
                // 2.0 + 0.5 = 10.5, which becomes 10px, and the indicator stays invisible even
                // when selected.
                indicatorView!!.layoutParams.width =
                    (5 * indicatorView!!.context.resources.displayMetrics.density + 0.5f).toInt()
                indicatorView!!.visibility = View.INVISIBLE
            }
        } else {
            ViewStyler.getInstance().applyTextColor(titleView, this.normalColorRes)
            indicatorView!!.visibility = View.INVISIBLE
            if (width > 0) {
                indicatorView!!.layoutParams.width =
                    (width * indicatorView!!.context.resources.displayMetrics.density + 0.5f).toInt()
            } else {
                indicatorView!!.layoutParams.width =
                    (5 * indicatorView!!.context.resources.displayMetrics.density + 0.5f).toInt()
            }
        }
    }
}
