package observers

import app.common.callback.StringCallback
import presenter.DeleteFileListener

/**
 * Hands the answer of a file delete on to the moment presenter's listener.
 */
class DeleteFileObserver(private val listener: DeleteFileListener) : StringCallback<String> {
    override fun onSuccess(data: String?) {
        listener.onSuccess()
    }

    override fun onFailure(msg: String?) {
        listener.onFailure(msg)
    }
}
