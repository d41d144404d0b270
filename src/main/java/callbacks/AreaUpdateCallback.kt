package callbacks

import app.common.callback.ProgressCallback
import com.evtatra.main.explore.dialog.EditAreaDialog
import app.log.ToastUtils

/**
 * After a successful area update the owner refreshes; on failure only the server message is toasted.
 */
class AreaUpdateCallback(
    val dialog: EditAreaDialog,
) : ProgressCallback<String?> {
    override fun onSuccess(type: String?) {
        dialog.onUpdateCallback.onComplete()
    }

    override fun onError(type: String?, code: Int, message: String?) {
        ToastUtils.showToastSafely(dialog.activity, message ?: "")
    }
}
