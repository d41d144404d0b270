/*
 * Builds and shows a two-button, non-cancelable delete-confirmation dialog for a story bean, with
 * its buttons wired to DeleteConfirmCallback. The listener is created before the dialog, and the
 * dialog goes into the shared reference before it is shown, so the listener can dismiss it later.
 */
package app.mine.listener

import com.evtatra.main.R
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.mine.StoryView
import com.evtatra.main.widget.CommonDialogFragment
import kotlin.jvm.internal.Ref

class DeleteDialogAction(private val view: StoryView) : Function1<NarrativeBean, Unit> {
    override fun invoke(certifyStory: NarrativeBean) {
        // This empty holder goes to the listener now and is filled with the dialog further down,
        // because each of the two needs the other.
        val dialogRef = Ref.ObjectRef<CommonDialogFragment?>()
        // Each text is null when the view has no activity attached.
        val title = view.activity?.getString(R.string.dialog_delete_title)
        val message = view.activity?.getString(R.string.dialog_delete_message)
        val negativeText = view.activity?.getString(R.string.dialog_cancel_text)
        val positiveText = view.activity?.getString(R.string.dialog_confirm_text)
        val listener = DeleteConfirmCallback(certifyStory, view, dialogRef)
        val commonDialogFragment = CommonDialogFragment()
        commonDialogFragment.title = title
        commonDialogFragment.message = message
        commonDialogFragment.cancelText = negativeText
        commonDialogFragment.confirmText = positiveText
        commonDialogFragment.twoButtons = true
        commonDialogFragment.listener = listener
        commonDialogFragment.cancelable = false
        dialogRef.element = commonDialogFragment
        // Throws if the view has no fragment manager.
        commonDialogFragment.show(view.fragmentManager!!, "CommonDialogFragment")
    }
}
