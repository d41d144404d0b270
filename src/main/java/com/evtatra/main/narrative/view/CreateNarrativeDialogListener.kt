/*
 * Handles the two buttons of a confirmation dialog for deleting narrative items: cancel dismisses
 * the dialog, and confirm sends one removal request for the activity's current selection.
 */
package com.evtatra.main.narrative.view

import app.narrative.NarrativeApi
import app.narrative.NarrativeService
import app.narrative2.DeleteNarrativeCallback
import com.evtatra.main.widget.CommonDialogFragment
import kotlin.jvm.internal.Ref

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
     * Deletes every selected node and line id in one request under the "ids" key. Confirm does not
     * dismiss the dialog here.
     */
    override fun onConfirm() {
        val service = NarrativeService.lazyInstance
        val ids = activity.selectedNodeIds + activity.selectedLineIds
        val callback = DeleteNarrativeCallback(activity)
        val api = service.create(NarrativeApi::class.java)
        val params = HashMap<String, Any>()
        params["ids"] = ids
        service.requestWithClassCallback(api.removeNarratives(params), callback, String::class.java)
    }
}
