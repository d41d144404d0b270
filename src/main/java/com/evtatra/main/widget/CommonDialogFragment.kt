/*
 * Confirmation dialog built on the bottom dialog base, with a title, a message, and either two
 * buttons or a single OK. All fields are read only in `setupViews`, so they must be set before the
 * view is created. Title and message from arguments override the fields. Button taps only call the
 * listener; nothing here dismisses the dialog.
 */
package com.evtatra.main.widget

import android.annotation.SuppressLint
import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtatra.main.databinding.DialogLayoutBinding

class CommonDialogFragment : BaseDialogFragment<ViewBinding>() {


    var listener: CommonDialogListener? = null
    var title : String?  = null
    var message : String? = null
    /**
     * True shows confirm and cancel; false shows only `okView`.
     */
    var twoButtons = true
    var cancelText : String? = null
    var confirmText : String? = null
    @JvmField var cancelable = true
    /** Only the single confirm button (okView), without cancel; the opposite of twoButtons. */
    var onlyConfirm: Boolean
        get() = !twoButtons
        set(value) { twoButtons = !value }

    companion object {
        const val DEFAULT_CODE = 0
        // Argument keys of the title and the message, for callers that hand them in a Bundle.
        const val ARG_TITLE = "common_dialog_title"
        const val ARG_MESSAGE = "common_dialog_message"
    }

    fun setCommonDialogListener(listener: CommonDialogListener?) {
        this.listener = listener
    }

    interface CommonDialogListener {
        fun onCancel()
        fun onConfirm()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun setupViews(rootView : View) {
        // The cast holds because `createBinding` returns a `DialogLayoutBinding`.
        val binding = binding as DialogLayoutBinding
        // A title or message in the arguments is the one shown.
        arguments?.getString(ARG_TITLE)?.let { title = it }
        arguments?.getString(ARG_MESSAGE)?.let { message = it }
        binding.titleView.text = title
        binding.messageView.text = message
        // Null or empty labels leave the layout's own button text.
        if (!cancelText.isNullOrEmpty()) {
            binding.cancelView.text = cancelText
        }
        if (!confirmText.isNullOrEmpty()) {
            binding.confirmView.text = confirmText
        }
        // Always hidden here, even though a cancel listener is attached to it below.
        binding.tvSelectText.visibility = View.GONE
        binding.confirmView.setOnClickListener { listener?.onConfirm() }
        binding.cancelView.setOnClickListener { listener?.onCancel() }
        // `okView` and `confirmView` both lead to `onConfirm`.
        binding.okView.setOnClickListener { listener?.onConfirm() }
        binding.tvSelectText.setOnClickListener { listener?.onCancel() }
        if (twoButtons) {
            binding.confirmView.visibility = View.VISIBLE
            binding.cancelView.visibility = View.VISIBLE
            binding.okView.visibility = View.GONE
        } else {
            binding.confirmView.visibility = View.GONE
            binding.cancelView.visibility = View.GONE
            binding.okView.visibility = View.VISIBLE
        }
        dialog?.apply {
            // False blocks both the back key and taps outside the dialog.
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
        }
    }

    override fun createBinding(): ViewBinding {
        val binding = DialogLayoutBinding.inflate(layoutInflater)
        return binding
    }

}
