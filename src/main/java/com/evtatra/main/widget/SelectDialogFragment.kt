/*
 * Shows a three-option selection dialog and sends each option tap to a listener; whether the
 * dialog can be closed without choosing depends on cancelable when the views are set up.
 */
package com.evtatra.main.widget

import android.view.View
import com.evtatra.main.databinding.SelectDialogLayoutBinding

class SelectDialogFragment : BaseDialogFragment<SelectDialogLayoutBinding>() {

    interface SelectDialogListener {
        fun onFirstOption()
        fun onSecondOption()
        fun onThirdOption()
    }

    var listener: SelectDialogListener? = null
    @JvmField var cancelable = true
    var isShowCamera = false
    override fun createBinding(): SelectDialogLayoutBinding {
        return SelectDialogLayoutBinding.inflate(layoutInflater)
    }

    override fun setupViews(view: View) {
        binding!!.run {
            firstView.setOnClickListener {
                listener?.onFirstOption()
            }
            secondView.setOnClickListener {
                listener?.onSecondOption()
            }
            thirdView.setOnClickListener {
                listener?.onThirdOption()
            }
        }
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(cancelable)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
