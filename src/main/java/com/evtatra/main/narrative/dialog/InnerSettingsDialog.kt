/*
 * Small popup menu for a single narrative, pinned near the top-end corner with no dim behind it.
 * Each of its two entries opens a CommonDialogFragment asking for confirmation. The narrative
 * comes from the "bean" argument and is passed to the matching constructor action on confirm.
 * Cancelling only closes the confirmation. A Ref.ObjectRef holder lets each listener reach the
 * confirmation dialog it belongs to.
 */
package com.evtatra.main.narrative.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.evtatra.main.R
import com.evtatra.main.databinding.LayoutDialogInnerSettingsBinding
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.widget.BaseDialogFragment
import com.evtatra.main.widget.CommonDialogFragment
import kotlin.jvm.internal.Ref

/**
 * The actions come from the constructor, and their return values are never used.
 */
class InnerSettingsDialog(
    val moveDraftAction: (NarrativeBean) -> Any,
    val deleteAction: (NarrativeBean) -> Any
) : BaseDialogFragment<ViewBinding>() {

    companion object {
        const val styleDefault = 0
    }

    override fun createBinding(): ViewBinding {
        return LayoutDialogInnerSettingsBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        val window: Window? = dialog?.window
        window?.setDimAmount(0f)

        val params: WindowManager.LayoutParams? = window?.attributes
        if (params != null) {
            // With END gravity, x is measured inward from the right edge and y down from the top.
            params.gravity = Gravity.TOP or Gravity.END
            // These convert dp to px with rounding; at density 2.625, 20 dp gives 52.5 + 0.5 = 53
            // px, 52 dp gives 137 px and 100 dp gives 263 px.
            params.x = (20 * requireContext().resources.displayMetrics.density + 0.5f).toInt()
            params.y = (52 * requireContext().resources.displayMetrics.density + 0.5f).toInt()
            params.width = (100 * requireContext().resources.displayMetrics.density + 0.5f).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.windowAnimations = R.style.TopInAndOutStyle
        }
        dialog?.setCanceledOnTouchOutside(true)
        // The modified params are assigned back because changes to the attributes object take
        // effect only once they are set on the window again.
        window?.attributes = params
    }

    override fun setupViews(view: View) {
        // A Parcelable "bean" argument is required; without it, setting up the views throws.
        val bean: NarrativeBean = arguments?.getParcelable<NarrativeBean>("bean")!!
        (binding!! as LayoutDialogInnerSettingsBinding).tvMoveDraft.setOnClickListener {
            // The holder gets its element before the listener is created, so cancelling can always
            // reach this dialog.
            val moveDialog = Ref.ObjectRef<CommonDialogFragment?>()
            moveDialog.element = CommonDialogFragment()
            val args = Bundle()
            args.putString(CommonDialogFragment.ARG_TITLE, getString(R.string.move_to_draft_box))
            args.putString(
                CommonDialogFragment.ARG_MESSAGE,
                getString(R.string.move_to_draft_box_tips)
            )
            moveDialog.element!!.arguments = args
            moveDialog.element!!.setCommonDialogListener(MoveDraftCallback(this, bean, moveDialog))
            // Both confirmation dialogs are shown under the same tag.
            moveDialog.element!!.show(requireActivity().supportFragmentManager, "message_delete_dialog")
        }

        (binding!! as LayoutDialogInnerSettingsBinding).tvDelete.setOnClickListener {
            val deleteDialog = Ref.ObjectRef<CommonDialogFragment?>()
            deleteDialog.element = CommonDialogFragment()
            val args = Bundle()
            args.putString(CommonDialogFragment.ARG_TITLE, getString(R.string.delete_narrative))
            args.putString(
                CommonDialogFragment.ARG_MESSAGE,
                getString(R.string.delete_narrative_tips)
            )
            deleteDialog.element!!.arguments = args
            deleteDialog.element!!.setCommonDialogListener(DeleteCallback(this, bean, deleteDialog))
            deleteDialog.element!!.show(requireActivity().supportFragmentManager, "message_delete_dialog")
        }
    }

    /**
     * Confirming only runs moveDraftAction with the narrative, while cancelling closes the
     * confirmation through the shared holder.
     */
    class MoveDraftCallback(
        private val dialog: InnerSettingsDialog,
        private val bean: NarrativeBean,
        private val ref: Ref.ObjectRef<CommonDialogFragment?>
    ) : CommonDialogFragment.CommonDialogListener {

        override fun onConfirm() {
            dialog.moveDraftAction(bean)
        }

        override fun onCancel() {
            ref.element?.dismiss()
        }
    }

    /**
     * Mirrors MoveDraftCallback but runs deleteAction on confirm.
     */
    internal class DeleteCallback(
        private val dialog: InnerSettingsDialog,
        private val bean: NarrativeBean,
        private val ref: Ref.ObjectRef<CommonDialogFragment?>
    ) : CommonDialogFragment.CommonDialogListener {

        override fun onConfirm() {
            dialog.deleteAction(bean)
        }

        override fun onCancel() {
            ref.element?.dismiss()
        }
    }
}
