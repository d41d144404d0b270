package app.narrative2

import androidx.recyclerview.widget.RecyclerView
import app.common.callback.ProgressCallback
import app.narrative.NarrativeService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.evtatra.main.home.bean.NodesBean
import com.evtatra.main.narrative.view.CreateNarrativeActivity

/**
 * A node of the story dragged to a new place is moved there on the server: the moved node's id
 * goes with the id of the node now before it (none when it is now first). If the move fails, the
 * error is shown and the story reloaded in its saved order.
 */
class NarrativeDragCallback(private val activity: CreateNarrativeActivity) : OnItemDragListener {
    private var fromPosition = 0

    override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        fromPosition = pos
    }

    override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
    }

    override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
        if (pos == fromPosition) return
        val data = (viewHolder?.bindingAdapter as? BaseQuickAdapter<*, *>)?.data ?: return
        val moved = (data[pos] as? NodesBean)?.id ?: return
        val ids = arrayListOf(moved)
        if (pos > 0) {
            ids.add((data[pos - 1] as? NodesBean)?.id ?: "")
        }
        NarrativeService.lazyInstance.moveNarrativeNodes(ids, object : ProgressCallback<String> {
            override fun onSuccess(data: String?) {
            }

            override fun onError(data: String?, code: Int, msg: String?) {
                CreateNarrativeActivity.showErrorToast(activity, msg)
                activity.loadNarrative()
            }
        })
    }
}
