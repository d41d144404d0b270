package moment

import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.evtatra.main.ui.moment.MomentActivity
import com.evtatra.main.widget.CommonDialogFragment

/**
 * The delete dialog of a moment item: confirm removes the item at position from the draft; both
 * buttons close the dialog.
 */
class DeleteConfirmListener(
    private val activity: MomentActivity,
    private val position: Int,
    private val deleteView: ImageView
) : CommonDialogFragment.CommonDialogListener {

    override fun onCancel() {
        dismiss()
    }

    override fun onConfirm() {
        dismiss()
        val list = activity.spatialPatchList ?: return
        if (position < 0 || position >= list.size) return
        list.removeAt(position)
        activity.momentAdapter?.notifyDataSetChanged()
        activity.scheduleRecyclerCheck()
        activity.saveDraft(list)
        activity.resetIfValid()
    }

    private fun dismiss() {
        (activity.supportFragmentManager.findFragmentByTag("deleteDialog") as? DialogFragment)?.dismiss()
    }
}
