package wrapper

import app.common.callback.StringCallback
import com.evtatra.main.request.bean.UserBean
import net.ResultCallback

/**
 * Hands the server's answer to a WeChat sign-in bound to a mobile number to the listener: the
 * user, or the error message ("" when there is none). A null user never reaches the listener.
 */
class LoginViewCallbackAdapter(private val listener: ResultCallback) : StringCallback<UserBean> {
    override fun onSuccess(data: UserBean?) {
        data?.let { listener.onSuccess(it) }
    }

    override fun onFailure(msg: String?) {
        listener.onError(msg ?: "")
    }
}
