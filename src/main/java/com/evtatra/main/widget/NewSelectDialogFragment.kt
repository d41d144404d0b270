/*
 * Bottom dialog offering three choices, each tap reported to the listener. Labels and `cancelable`
 * are read only in `setupViews`, so they must be set before the view is created. Taps do not close
 * the dialog themselves.
 */
package com.evtatra.main.widget

import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtatra.main.databinding.NewSelectDialogLayoutBinding

class NewSelectDialogFragment : BaseDialogFragment<ViewBinding>() {

    var listener : NewSelectDialogListener? = null
    var firstText : String? = null
    var secondText : String? = null
    var thirdText : String? = null
    @JvmField var cancelable = true

    companion object {
        const val DEFAULT_CODE = 0
    }

    interface NewSelectDialogListener {
        fun onFirstClick()
        fun onSecondClick()
        fun onThirdClick()

        /**
         * Told when the dialog is closed without a choice. A listener that holds nothing open for
         * the choice has nothing to undo.
         */
        fun onCancel() {}
    }


    override fun setupViews(rootView: View) {
        val binding = binding as NewSelectDialogLayoutBinding
        // A null or empty label keeps the layout's default text.
        if (!TextUtils.isEmpty(firstText)) {
            binding.firstView.text = firstText
        }
        if (!TextUtils.isEmpty(secondText)) {
            binding.secondView.text = secondText
        }
        if (!TextUtils.isEmpty(thirdText)) {
            binding.thirdView.text = thirdText
        }
        binding.firstView.setOnClickListener { listener?.onFirstClick() }
        binding.secondView.setOnClickListener { listener?.onSecondClick() }
        binding.thirdView.setOnClickListener { listener?.onThirdClick() }
        dialog?.apply {
            // False stops both the back key and outside taps from closing the dialog.
            this.setCancelable(cancelable)
            this.setCanceledOnTouchOutside(cancelable)
        }
    }

    override fun createBinding(): ViewBinding {
        return NewSelectDialogLayoutBinding.inflate(layoutInflater)
    }

}
