/*
 * Shows a centred, wrap-content modal over a dimmed background that can be closed only through its
 * close view. Window settings are applied in onStart, after super.onStart, when the dialog window
 * exists. setupViews wires the close button and clears the title and message text.
 */
package com.evtatra.main.message

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.viewbinding.ViewBinding

import com.evtatra.main.databinding.NoticeDialogCenterLayoutBinding
import com.evtatra.main.widget.BaseDialogFragment

class NoticeDialogFragment : BaseDialogFragment<ViewBinding>() {
    override fun createBinding(): ViewBinding {
        return NoticeDialogCenterLayoutBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()

        // Each step is null-checked because the fragment may have no dialog or window; the params
        // are written back so the changes take effect.
        var dialog: Dialog? = this.dialog
        var window: Window? = null
        if (dialog != null) {
            window = dialog.window
        }
        window?.setDimAmount(0.5f)

        var params: WindowManager.LayoutParams? = null
        if (window != null) {
            params = window.attributes
        }
        if (params != null) {
            params.gravity = Gravity.CENTER
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = params

        // Back press and outside taps are both disabled, so closeView's dismiss is the only way to
        // close the dialog.
        dialog?.run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun setupViews(view: View) {
        (binding!! as NoticeDialogCenterLayoutBinding).closeView.setOnClickListener {
            dismiss()
        }

        (binding!! as NoticeDialogCenterLayoutBinding).messageView.text = null
        (binding!! as NoticeDialogCenterLayoutBinding).titleView.text = null
    }
}
