package traceclick

import android.view.View
import com.evtatra.main.trace.TraceAdapter

/**
 * A long press on a trace row shows its delete button.
 */
class OnItemLongClickListener(val adapter: TraceAdapter, val position: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val item = adapter.getItem(position) ?: return false
        item.delete = true
        adapter.notifyItemChanged(position)
        return true
    }
}
