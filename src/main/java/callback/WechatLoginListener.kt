package callback

import app.common.callback.ProgressCallback
import app.request.MessageCallback
import com.evtatra.main.request.bean.UserBean

/**
 * Hands the user the WeChat binding answered, or the error code and message, to the load
 * listener.
 */
class WechatLoginListener(val listener: MessageCallback) : ProgressCallback<UserBean?> {
    override fun onSuccess(data: UserBean?) {
        listener.onSuccess(data)
    }

    override fun onError(data: UserBean?, code: Int, msg: String?) {
        listener.onFailed(code, msg ?: "")
    }
}
