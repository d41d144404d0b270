package wrapper

import app.common.callback.StringCallback
import app.request.ResultCallback
import com.evtatra.main.request.bean.UserBean

/**
 * Hands the server's answer to a sign-up with a mobile number to the listener: the user, or the
 * error message ("" when there is none). A null user never reaches the listener.
 */
class RegisterCallbackAdapter(private val listener: ResultCallback) : StringCallback<UserBean> {
    override fun onSuccess(data: UserBean?) {
        data?.let { listener.onSuccess(it) }
    }

    override fun onFailure(msg: String?) {
        listener.onFailed(msg ?: "")
    }
}
