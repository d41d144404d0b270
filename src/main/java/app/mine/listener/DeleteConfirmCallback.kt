/*
 * Handles the buttons of the delete-confirmation dialog built by DeleteDialogAction: cancel
 * dismisses the dialog, and confirm sends a removal request for this one item.
 */
package app.mine.listener

import app.narrative.NarrativeService
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.mine.StoryView
import com.evtatra.main.widget.CommonDialogFragment
import kotlin.jvm.internal.Ref

class DeleteConfirmCallback(
    private val bean: NarrativeBean,
    private val view: StoryView,
    private val dialogRef: Ref.ObjectRef<CommonDialogFragment?>
) : CommonDialogFragment.CommonDialogListener {
    override fun onCancel() {
        dialogRef.element?.dismiss()
    }

    override fun onConfirm() {
        NarrativeService.lazyInstance.removeNarratives(
            arrayOf(
                bean.id!!
            ), DeleteResultCallback(view)
        )
    }
}
