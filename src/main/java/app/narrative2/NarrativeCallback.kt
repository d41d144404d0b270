/*
 * Progress callback for narrative requests: success reloads the narrative in
 * CreateNarrativeActivity, and an error shows its message as a toast, ignoring code and data.
 */
package app.narrative2

import app.common.callback.ProgressCallback
import com.evtatra.main.narrative.view.CreateNarrativeActivity

class NarrativeCallback(private val activity: CreateNarrativeActivity) : ProgressCallback<String> {
    override fun onSuccess(message: String) {
        activity.loadNarrative()
    }

    override fun onError(data: String?, code: Int, message: String?) {
        CreateNarrativeActivity.showErrorToast(activity, message)
    }
}
