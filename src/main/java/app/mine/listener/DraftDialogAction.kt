/*
 * Builds and shows a non-cancelable two-button dialog with the draft title and message. Its
 * confirm button publishes the story through PublishConfirmCallback rather than deleting it. Apart
 * from the strings and the listener, it is set up the same way as DeleteDialogAction.
 */
package app.mine.listener

import com.evtatra.main.R
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.mine.StoryView
import com.evtatra.main.widget.CommonDialogFragment
import kotlin.jvm.internal.Ref

class DraftDialogAction(private val view: StoryView) : Function1<NarrativeBean, Unit> {
    override fun invoke(certifyStory: NarrativeBean) {
        val dialogRef = Ref.ObjectRef<CommonDialogFragment?>()
        val title = view.activity?.getString(R.string.dialog_draft_title)
        val message = view.activity?.getString(R.string.dialog_draft_message)
        val negativeText = view.activity?.getString(R.string.dialog_cancel_text)
        val positiveText = view.activity?.getString(R.string.dialog_confirm_text)
        val listener = PublishConfirmCallback(certifyStory, view, dialogRef)
        val commonDialogFragment = CommonDialogFragment()
        commonDialogFragment.title = title
        commonDialogFragment.message = message
        commonDialogFragment.cancelText = negativeText
        commonDialogFragment.confirmText = positiveText
        commonDialogFragment.twoButtons = true
        commonDialogFragment.listener = listener
        commonDialogFragment.cancelable = false
        // Must be set before show so that PublishConfirmCallback.onCancel finds the dialog.
        dialogRef.element = commonDialogFragment
        commonDialogFragment.show(view.fragmentManager!!, "CommonDialogFragment")
    }
}
