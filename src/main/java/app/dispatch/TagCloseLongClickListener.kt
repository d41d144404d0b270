package app.dispatch

import android.view.View
import com.evtatra.main.explore.adapter.DialogExploreTagAdapter

/**
 * The app's long-click listener for a tag in the explore tag dialog (kind 1): the tag's close
 * button appears so it can be removed.
 */
class TagCloseLongClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val holder = target as DialogExploreTagAdapter.ViewHolder
        holder.closeView.visibility = View.VISIBLE
        return true
    }
}
