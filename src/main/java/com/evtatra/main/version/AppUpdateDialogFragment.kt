/*
 * Shows an app update prompt as a centred, wrap-content dialog that back presses and outside
 * touches cannot close. createBinding checks five required text views in order and wraps four of
 * them with the root in UpdateDialogLayoutBinding. setupViews then fills the version label and
 * release notes from versionName and versionContent, wires both buttons and hides the cancel
 * button when forceUpdate is set. Those fields are read only in setupViews, so callers set them
 * before the view is built.
 */
package com.evtatra.main.version

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.click.ClickDispatchListener
import app.ui.listener.DispatchClickListener
import com.evtatra.main.R
import com.evtatra.main.databinding.UpdateDialogLayoutBinding
import com.evtatra.main.widget.BaseDialogFragment

class AppUpdateDialogFragment : BaseDialogFragment<ViewBinding>() {
    var listener: UpdateListener? = null
    var versionContent: String? = null
    var versionName: String? = null
    /**
     * When true the cancel button is hidden, leaving only okView.
     */
    var forceUpdate = false
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.update_dialog_layout, null, false)
        // missingId tracks the id being checked so the thrown message names the first absent view;
        // titleView must exist but is not kept in the binding.
        var missingId = R.id.cancelView
        val cancelView = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (cancelView != null) {
            missingId = R.id.messageView
            val messageView = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (messageView != null) {
                missingId = R.id.okView
                val okView = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (okView != null) {
                    missingId = R.id.titleView
                    if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                        missingId = R.id.versionName
                        val versionNameView = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (versionNameView != null) {
                            return UpdateDialogLayoutBinding(
                                view as ConstraintLayout,
                                cancelView, messageView, okView, versionNameView
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        dialog?.also { dialog ->
            val window: Window? = dialog.window
            // Dims what lies behind the dialog to half strength.
            window?.setDimAmount(0.5f)
            val layoutParams: WindowManager.LayoutParams? = window?.attributes?.apply {
                gravity = Gravity.CENTER
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Writing the attributes back applies the gravity and size changes; with a null window
            // nothing changes.
            window?.attributes = layoutParams
            // The dialog cannot be cancelled, so it closes only through its buttons.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    interface UpdateListener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Each cast to UpdateDialogLayoutBinding holds because createBinding returns only that type or
     * throws.
     */
    override fun setupViews(view: View) {
        (binding as UpdateDialogLayoutBinding).cancelView.setOnClickListener(DispatchClickListener(this, 22))
        (binding as UpdateDialogLayoutBinding).okView.setOnClickListener(ClickDispatchListener(this, 28))
        (binding as UpdateDialogLayoutBinding).versionName.text = "V$versionName"
        (binding as UpdateDialogLayoutBinding).messageView.text = versionContent
        if (forceUpdate) {
            (binding as UpdateDialogLayoutBinding).cancelView.visibility = View.GONE
        }
        (binding as UpdateDialogLayoutBinding).messageView.movementMethod = ScrollingMovementMethod.getInstance()
    }

    companion object {
        const val defaultFlag = 0
    }
}
