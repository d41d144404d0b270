package app.auth

import app.request.ResultCallback
import app.view.BaseView
import app.view.UserInfoView
import com.evtatra.main.request.bean.UserBean

class LoginUserCallback(view: BaseView) : ResultCallback {
    private val view: BaseView = view
    override fun onFailed(msg: String) {
        (view as UserInfoView).hideLoading()
        (view as UserInfoView).showToast(msg)
    }

    /**
     * The result must be a UserBean; hideLoading runs before either the user info or the toast.
     */
    override fun onSuccess(obj: Any) {
        (view as UserInfoView).hideLoading()
        (view as UserInfoView).showUserInfo(obj as UserBean)
    }
}
