/*
 * Handles the appeal-submit response for the dialog fragment. Both paths close the shared
 * DialogHolder dialog and clear the holder, but only when the fragment has a context, its activity
 * is not finishing and the dialog is showing.
 */
package app.message.callback

import android.app.Activity
import app.common.callback.StringCallback
import org.greenrobot.eventbus.EventBus
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.utils.DialogHolder
import model2.AppealUpdateEvent

/**
 * Success marks the appeal submitted, disables submit, posts AppealUpdateEvent and closes the fragment;
 * failure only closes the loading dialog and toasts.
 */
class AppealSubmitCallback(val fragment: com.evtatra.main.message.AppealDialogFragment) : StringCallback<String> {


    override fun onSuccess(s: String?) {

        if (fragment.context != null) {
            val activity = fragment.context as Activity
            if (!activity.isFinishing) {
                DialogHolder.dialog?.takeIf { dialog -> dialog.isShowing }?.run {
                    dismiss()
                    DialogHolder.dialog = null
                }

            }
            // The success toast appears only while the fragment is attached; the state changes
            // below run even when it is not.
            ToastUtils.showToastSafely(fragment.context as Activity, fragment.resources.getString(R.string.appeal_submit_successed))

        }

        // The fragment is marked submitted and its button disabled before the event is posted, so
        // subscribers see the final state.
        fragment.submitted = true
        fragment.setSubmitEnabled(false)
        val eventBus = EventBus.getDefault()
        fragment.binding!!.reasonEdit.text.toString().trim()
        eventBus.post(AppealUpdateEvent())
        fragment.dismiss()


    }

    override fun onFailure(errorMessage: String?) {

        if (fragment.context != null) {
            val activity = fragment.context as Activity
            if (!activity.isFinishing) {
                DialogHolder.dialog?.takeIf { dialog -> dialog.isShowing }?.run {
                    dismiss()
                    DialogHolder.dialog = null
                }
            }
        }

        errorMessage?.let {
            // A detached fragment returns early here, and the error message is dropped without a
            // toast.
            val activity = fragment.context as? Activity ?: return
            ToastUtils.showToastSafely(activity, it)
        }


    }


}
