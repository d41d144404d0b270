/*
 * Routes a login result to a view that must be a non-null UserInfoView: loading is hidden, then
 * the UserBean or the error message is shown.
 */
package app.auth

import com.evtatra.main.request.bean.UserBean
import net.ResultCallback
import app.view.BaseView
import app.view.UserInfoView

class LoginViewCallback(val view: BaseView?) : ResultCallback {

    override fun onSuccess(o: Any) {
        with(view as UserInfoView) {
            hideLoading()
            showUserInfo(o as UserBean)
        }
    }

    override fun onError(msg: String) {
        with(view as UserInfoView) {
            hideLoading()
            showToast(msg)
        }
    }
}
