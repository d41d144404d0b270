package traceclick

import android.content.Intent
import com.evtatra.main.request.bean.DataBean
import com.evtatra.main.trace.TraceAdapter
import com.evtatra.main.trace.TraceMomentActivity
import com.evtatra.main.ui.moment.MomentActivity

/**
 * A tap on a fragment of a trace row opens that row at the fragment: a draft in the moment editor,
 * a published trace in its moment view.
 */
class FragmentClickAction(
    val data: DataBean,
    val adapter: TraceAdapter,
    val rowPosition: Int
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val context = adapter.mContext
        if (data.draft) {
            MomentActivity.start(context, position)
        } else {
            context.startActivity(Intent(context, TraceMomentActivity::class.java).also {
                it.putExtra("position", position)
                it.putExtra("instanceId", data.instanceId)
            })
        }
    }
}
