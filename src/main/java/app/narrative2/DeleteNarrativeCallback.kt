package app.narrative2

import app.common.callback.ProgressCallback
import com.evtatra.main.narrative.view.CreateNarrativeActivity

/**
 * After the chosen items are deleted the narrative is loaded again; failure shows only the
 * message.
 */
class DeleteNarrativeCallback(private val activity: CreateNarrativeActivity) : ProgressCallback<String> {
    override fun onSuccess(message: String) {
        activity.loadNarrative()
    }

    override fun onError(data: String?, code: Int, message: String?) {
        CreateNarrativeActivity.showErrorToast(activity, message)
    }
}
