/*
 * Forwards a common dialog's buttons to the owning activity: confirming saves the node, while
 * cancelling finishes the activity without saving.
 */
package app.ui.listener

import com.evtatra.main.exhibits.CreateExhibitsActivity
import com.evtatra.main.widget.CommonDialogFragment

/** The dialog interaction listener.  */
class ExhibitsDialogListener(private val activity: CreateExhibitsActivity) : CommonDialogFragment.CommonDialogListener {

    override fun onConfirm() {
        activity.saveNode()
    }

    override fun onCancel() {
        activity.finish()
    }
}
