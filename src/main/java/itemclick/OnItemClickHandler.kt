package itemclick

import com.evtatra.main.request.bean.DataBean
import com.evtatra.main.trace.TraceAdapter
import android.view.View

/**
 * A tap on a trace row: while its delete button shows, the tap hides it; otherwise the row opens at
 * its first fragment, as a tap on that fragment does.
 */
class OnItemClickHandler(
    val holder: TraceAdapter.VH,
    val data: DataBean,
    val adapter: TraceAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (data.delete) {
            data.delete = false
            adapter.notifyItemChanged(position)
        } else {
            traceclick.FragmentClickAction(data, adapter, position).invoke(0)
        }
    }
}
