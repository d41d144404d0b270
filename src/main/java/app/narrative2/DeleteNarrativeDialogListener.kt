/*
 * Handles the two buttons of a CommonDialogFragment shown over CreateNarrativeActivity. Confirming
 * builds an id list from the activity's nodes and its posA/posB positions and passes it to
 * moveNarrativeNodes. The nested callback then reloads the narrative on success or toasts the
 * error. Cancelling reloads the narrative and dismisses the dialog held in the shared ref.
 */
package app.narrative2

import app.common.callback.ProgressCallback
import app.narrative.NarrativeService
import com.evtatra.main.narrative.view.CreateNarrativeActivity
import com.evtatra.main.widget.CommonDialogFragment
import kotlin.jvm.internal.Ref

class DeleteNarrativeDialogListener(
    private val activity: CreateNarrativeActivity,
    private val dialogRef: Ref.ObjectRef<CommonDialogFragment?>
) : CommonDialogFragment.CommonDialogListener {

    override fun onConfirm() {
        val end = activity.nodes?.get(activity.posA)?.id
        // 目标位置为 0 时为空串，否则为移动后排在其前面的节点 id
        var before: String? = ""
        if (activity.posB != 0) {
            // Example: moving posA=1 to posB=3 takes before from nodes[3], while moving posA=3 to
            // posB=1 takes it from nodes[0], the entry at posB-1.
            if (activity.posA < activity.posB) {
                before = activity.nodes?.get(activity.posB)?.id
            } else {
                before = activity.nodes?.get(activity.posB - 1)?.id
            }
        }
        val arrayList = ArrayList<String>()
        if (activity.posB == 0) {
            // end!! throws if nodes is null or the node at posA has no id, and get throws for an
            // index outside the list.
            arrayList.add(end!!)
        } else {
            arrayList.add(end!!)
            arrayList.add(before!!)
        }
        NarrativeService.lazyInstance.moveNarrativeNodes(arrayList, SaveNarrativeCallback(activity))
    }

    override fun onCancel() {
        // 取消删除
        activity.loadNarrative()
        dialogRef.element?.dismiss()
    }

    private class SaveNarrativeCallback(private val activity: CreateNarrativeActivity) : ProgressCallback<String> {
        override fun onSuccess(message: String) {
            activity.loadNarrative()
        }

        override fun onError(data: String?, code: Int, message: String?) {
            CreateNarrativeActivity.showErrorToast(activity, message)
        }
    }
}
