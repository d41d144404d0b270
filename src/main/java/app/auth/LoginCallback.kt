/*
 * Sends a login outcome to a view that must be a UserInfoView: hideLoading runs first, then the
 * failure message is toasted or the result is shown as a UserBean.
 */
package app.auth

import app.request.ResultCallback
import app.view.BaseView
import app.view.UserInfoView
import com.evtatra.main.request.bean.UserBean

class LoginCallback(view: BaseView) : ResultCallback {
    private val view: BaseView = view

    override fun onFailed(msg: String) {
        (view as UserInfoView).hideLoading()
        (view as UserInfoView).showToast(msg)
    }

    override fun onSuccess(obj: Any) {
        (view as UserInfoView).hideLoading()
        (view as UserInfoView).showUserInfo(obj as UserBean)
    }
}
