package adapters

import android.view.View
import com.evtatra.main.explore.adapter.DialogExploreTagAdapter

/**
 * A tap on a tag chip selects it: its position and label are kept on the adapter and the list is
 * redrawn, which shows the chip's close view.
 */
class TagItemClickListener(
    private val adapter: DialogExploreTagAdapter,
    private val holder: DialogExploreTagAdapter.ViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.recyclerView?.tag = position
        adapter.selectedPosition = position
        adapter.selectedLabel = adapter.labels?.get(position)
        adapter.hasSelection = true
        adapter.notifyDataSetChanged()
    }
}
