/*
 * Handles the appeal-reason response for the dialog fragment. On either outcome it first closes
 * the shared DialogHolder dialog, but only when the host activity is not finishing and the dialog
 * is showing. Success then fills the reason field, and failure toasts a non-null message.
 */
package app.message.callback

import android.app.Activity
import app.common.callback.StringCallback
import app.log.ToastUtils
import com.evtatra.main.message.AppealDialogFragment
import com.evtatra.main.message.bean.ReasonBean
import com.evtatra.main.utils.DialogHolder

class AppealReasonCallback(val fragment: AppealDialogFragment) : StringCallback<ReasonBean> {
    override fun onSuccess(success: ReasonBean?) {
        with(fragment) {
            context?.let {
                // The context is cast to Activity, so the fragment must sit on an activity
                // context.
                val activity = it as Activity
                if (!activity.isFinishing) {
                    DialogHolder.dialog?.takeIf { dialog -> dialog.isShowing }?.run {
                        dismiss()
                        DialogHolder.dialog = null
                    }
                }
            }

            // binding must be non-null here; a null reason leaves the field empty.
            binding!!.reasonEdit.setText(success?.reason)
        }
    }

    override fun onFailure(s: String?) {

        if (fragment.context != null) {
            val activity = fragment.context as Activity
            if (!activity.isFinishing) {
                DialogHolder.dialog?.takeIf { dialog -> dialog.isShowing }?.run {
                    dismiss()
                    DialogHolder.dialog = null
                }
            }
        }
        s?.let {
            (fragment.context as? Activity)?.let { activity -> ToastUtils.showToastSafely(activity, it) }
        }

    }

}
