package narrative

import app.common.callback.ResultCallback
import app.log.ToastUtils
import com.evtatra.main.acfeedback.AcFeedBackActivity
import com.evtatra.main.narrative.view.NarrativeDetailsActivity

/**
 * Answer of the check before reporting a narrative: opens the report screen for it, or shows why
 * it can't be reported.
 */
class NarrativeReportCallback(val activity: NarrativeDetailsActivity) : ResultCallback<String> {
    override fun onSuccess(data: String?) {
        val narrativeId = activity.intent.getStringExtra("INTENT_EXTRA_NARRATIVE_ID")
        AcFeedBackActivity.startReport(activity, narrativeId, 15, null)
    }

    override fun onError(code: Int, msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtils.showToastSafely(activity, msg)
    }
}
