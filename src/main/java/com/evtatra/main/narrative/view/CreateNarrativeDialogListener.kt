package com.evtatra.main.narrative.view

import app.narrative.NarrativeApi
import app.narrative.NarrativeService
import app.narrative2.DeleteNarrativeCallback
import com.evtatra.main.widget.CommonDialogFragment
import kotlin.jvm.internal.Ref

/**
 * The dialog is reached through a Ref so it can be assigned after this listener is built. It may
 * still be null when cancel runs.
 */
class CreateNarrativeDialogListener(
    private val activity: CreateNarrativeActivity,
    private val dialogRef: Ref.ObjectRef<CommonDialogFragment?>
) : CommonDialogFragment.CommonDialogListener {
    override fun onCancel() {
        val dialog = dialogRef.element
        if (dialog != null) {
            dialog.dismiss()
        }
    }

    /**
     * Deletes every id in activity.ids in one request under the "ids" key. Confirm does not
     * dismiss the dialog here.
     */
    override fun onConfirm() {
        val service = NarrativeService.getInstance()
        val ids = activity.ids
        val callback = DeleteNarrativeCallback(activity)
        val api = service.createApi(NarrativeApi::class.java)
        val params = HashMap<String, Any>()
        params["ids"] = ids
        service.request(api.removeNarratives(params), callback, String::class.java)
    }
}
