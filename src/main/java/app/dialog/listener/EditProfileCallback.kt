/*
 * Like EditNameCallback without the toast: on success it runs the profile dialog's updateCallback
 * and posts a Placeholder on the default EventBus, and on error it toasts the returned message.
 */
package app.dialog.listener

import app.common.callback.ProgressCallback
import com.evtatra.main.mine.dialog.EditProfileDialog
import app.holder.Placeholder
import app.log.ToastUtils
import org.greenrobot.eventbus.EventBus

class EditProfileCallback(
    val dialog: EditProfileDialog,
) : ProgressCallback<String?> {
    override fun onSuccess(type: String?) {
        dialog.updateCallback.run()
        EventBus.getDefault().post(Placeholder())
    }

    override fun onError(type: String?, code: Int, message: String?) {
        ToastUtils.showToastSafely(dialog.mActivity, message!!)
    }
}
