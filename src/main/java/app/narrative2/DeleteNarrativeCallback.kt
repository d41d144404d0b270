package app.narrative2

import app.common.callback.ProgressCallback
import com.evtatra.main.narrative.view.CreateNarrativeActivity

/**
 * After the chosen items are deleted the narrative is loaded again; failure shows only the
 * message.
 */
class DeleteNarrativeCallback(private val activity: CreateNarrativeActivity) : ProgressCallback<String> {
    override fun onSuccess(message: String) {
        activity.reloadNarrative()
    }

    override fun onError(data: Any?, code: Int, message: String?) {
        activity.showError(message)
    }
}
