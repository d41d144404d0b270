package tag

import android.app.Activity
import app.common.callback.StringCallback
import app.log.ToastUtils
import com.evtatra.main.explore.adapter.holder.DetailTagHolder
import com.evtatra.main.explore.request.NodeTagList

/**
 * Answer of a tag request of the link details (remove or add): the link's tag list as it is now,
 * shown in the holder's flow layout; a failure is shown as a toast.
 */
class TagDeleteCallback(private val holder: DetailTagHolder) : StringCallback<NodeTagList?> {
    override fun onSuccess(data: NodeTagList?) {
        holder.showTags(data)
    }

    override fun onFailure(msg: String?) {
        val activity = holder.itemView.context as? Activity
        if (activity != null && msg != null) {
            ToastUtils.showToast(activity, msg)
        }
    }
}
