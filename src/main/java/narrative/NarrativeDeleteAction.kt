/*
 * Runs as a function on a narrative bean: asks NarrativeService to remove that one narrative, and
 * on success toasts, posts RefreshNarrativeListEvent and finishes the details activity.
 */
package narrative

import app.common.callback.ProgressCallback
import app.log.ToastUtils
import app.narrative.NarrativeService
import com.evtatra.main.R
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.narrative.view.NarrativeDetailsActivity
import org.greenrobot.eventbus.EventBus

/**
 * "Delete" of the narrative settings: deletes the narrative and closes its details.
 */
class NarrativeDeleteAction(val activity: NarrativeDetailsActivity) : (NarrativeBean) -> Any {
    override fun invoke(bean: NarrativeBean): Any {
        // A bean without an id sends no request; Unit is returned either way because the function
        // type's result is Any.
        val id = bean.id ?: return Unit
        NarrativeService.lazyInstance.removeNarratives(arrayOf(id), object : ProgressCallback<String> {
            override fun onSuccess(data: String?) {
                ToastUtils.showToastSafely(activity, activity.resources.getString(R.string.moment_fragment_delete_successed))
                EventBus.getDefault().post(RefreshNarrativeListEvent())
                activity.finish()
            }

            override fun onError(data: String?, code: Int, msg: String?) {
                // A null or empty message shows nothing.
                if (!msg.isNullOrEmpty()) ToastUtils.showToastSafely(activity, msg)
            }
        })
        return Unit
    }
}
