/*
 * Handles the buttons of the draft dialog from DraftDialogAction. Confirm sends the story's id,
 * name, description and visibility to updateNarrative, with a fixed 1 as the fourth argument, and
 * reports to PublishResultCallback. Cancel dismisses the dialog through the shared reference.
 */
package app.mine.listener

import app.narrative.NarrativeService
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.mine.StoryView
import com.evtatra.main.widget.CommonDialogFragment
import kotlin.jvm.internal.Ref

class PublishConfirmCallback(
    private val bean: NarrativeBean,
    private val view: StoryView,
    private val dialogRef: Ref.ObjectRef<CommonDialogFragment?>
) : CommonDialogFragment.CommonDialogListener {
    override fun onConfirm() {
        NarrativeService.lazyInstance.updateNarrative(
            bean.id!!,
            bean.name,
            bean.desc,
            1,
            bean.visibleState,
            PublishResultCallback(view)
        )
    }

    override fun onCancel() {
        dialogRef.element?.dismiss()
    }
}
