package adapters

import android.view.View
import com.evtatra.main.explore.adapter.DialogExploreTagAdapter

/**
 * A tap on a chip's close view removes that tag from the list and clears the selection.
 */
class TagClickListener(
    private val adapter: DialogExploreTagAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.labels?.removeAt(position)
        adapter.hasSelection = false
        adapter.selectedLabel = null
        adapter.clearSelection()
    }
}
