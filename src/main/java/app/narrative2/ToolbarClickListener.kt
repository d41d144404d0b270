/*
 * Click handler for toolbar buttons of CreateNarrativeActivity, chosen by the action code. Code 0
 * closes the activity. Any other value opens a non-cancelable two-button dialog, built from string
 * resources and wired to a CreateNarrativeDialogListener.
 */
package app.narrative2

import android.view.View
import com.evtatra.main.R
import com.evtatra.main.narrative.view.CreateNarrativeActivity
import com.evtatra.main.narrative.view.CreateNarrativeDialogListener
import com.evtatra.main.widget.CommonDialogFragment
import kotlin.jvm.internal.Ref

class ToolbarClickListener(private val activity: CreateNarrativeActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            else -> {
                // The ref starts empty and is filled only after the fragment is built, because the
                // listener must exist before the dialog yet needs the dialog later to dismiss it.
                val dialogRef = Ref.ObjectRef<CommonDialogFragment?>()
                val title = activity.getString(R.string.remove_narrative_title)
                val message = activity.getString(R.string.remove_narrative_message)
                val cancelText = activity.getString(R.string.dialog_cancel_text)
                val confirmText = activity.getString(R.string.dialog_confirm2_text)

                val listener = CreateNarrativeDialogListener(activity, dialogRef)
                val commonDialogFragment = CommonDialogFragment().apply {
                    this.title = title
                    this.message = message
                    this.cancelText = cancelText
                    this.confirmText = confirmText
                    twoButtons = true
                    this.listener = listener
                    cancelable = false
                }
                dialogRef.element = commonDialogFragment
                commonDialogFragment.show(activity.supportFragmentManager, "CommonDialogFragment")
            }
        }
    }
}
