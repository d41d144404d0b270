/*
 * Sends a registration outcome to a view that must be a DefaultView: after hideLoading, a failure
 * message goes to showInfo and a successful result, cast to UserBean, goes to showProfile.
 */
package app.auth

import app.request.ResultCallback
import app.view.BaseView
import app.view.DefaultView
import com.evtatra.main.request.bean.UserBean

class RegisterUserCallback(view: BaseView) : ResultCallback {
    private val view: BaseView = view
    override fun onFailed(msg: String) {
        (view as DefaultView).hideLoading()
        (view as DefaultView).showInfo(msg)
    }

    override fun onSuccess(obj: Any) {
        (view as DefaultView).hideLoading()
        (view as DefaultView).showProfile(obj as UserBean)
    }
}
