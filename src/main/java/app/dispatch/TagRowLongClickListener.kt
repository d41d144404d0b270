package app.dispatch

import android.view.View
import com.evtatra.main.widget.flowlayout.ToyFlowLayout

/**
 * The app's long-click listener for a tag in a tag row (kind 1): the row enters delete mode.
 */
class TagRowLongClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val flowLayout = target as ToyFlowLayout
        flowLayout.deleteMode = true
        flowLayout.flowLayoutAdapter?.refresh()
        return true
    }
}
