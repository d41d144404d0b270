/*
 * Invoked with a narrative bean, it resends the bean's name, desc and visibleState with state 2
 * through NarrativeService.updateNarrative. Success posts RefreshNarrativeListEvent and finishes
 * the details activity without a toast.
 */
package narrative

import app.common.callback.ProgressCallback
import app.log.ToastUtils
import app.narrative.NarrativeService
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.narrative.view.NarrativeDetailsActivity
import org.greenrobot.eventbus.EventBus

/**
 * "Move to drafts" of the narrative settings: saves the narrative back as a draft (state 2) and
 * closes its details.
 */
class NarrativeEditAction(val activity: NarrativeDetailsActivity) : (NarrativeBean) -> Any {
    override fun invoke(bean: NarrativeBean): Any {
        // No id means no request is sent.
        val id = bean.id ?: return Unit
        NarrativeService.lazyInstance.updateNarrative(id, bean.name, bean.desc, 2, bean.visibleState,
            object : ProgressCallback<NarrativeBean> {
                override fun onSuccess(data: NarrativeBean?) {
                    EventBus.getDefault().post(RefreshNarrativeListEvent())
                    activity.finish()
                }

                override fun onError(data: NarrativeBean?, code: Int, msg: String?) {
                    // An error with a null or empty message shows nothing.
                    if (!msg.isNullOrEmpty()) ToastUtils.showToastSafely(activity, msg)
                }
            })
        return Unit
    }
}
