/*
 * Handles the reply to the name update sent by EditNameEditorListener. On success it runs the
 * dialog's updateCallback, posts a Placeholder on the default EventBus for its subscribers, then
 * toasts a success text. On failure it toasts the returned message.
 */
package app.dialog.listener

import app.common.callback.ProgressCallback
import com.evtatra.main.R
import com.evtatra.main.mine.dialog.EditNameDialog
import app.holder.Placeholder
import app.log.ToastUtils
import org.greenrobot.eventbus.EventBus

class EditNameCallback(
    val dialog: EditNameDialog,
) : ProgressCallback<String?> {
    override fun onSuccess(type: String?) {
        dialog.updateCallback.run()
        EventBus.getDefault().post(Placeholder())
        ToastUtils.showToastSafely(dialog.mActivity, dialog.mActivity.getString(R.string.toast_edit_success))
    }

    override fun onError(type: String?, code: Int, message: String?) {
        ToastUtils.showToastSafely(dialog.mActivity, message!!)
    }
}
