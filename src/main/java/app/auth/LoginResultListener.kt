package app.auth

import app.common.callback.StringCallback
import app.view.UserInfoView
import com.evtatra.main.request.bean.UserBean

/**
 * Hands a sign-in answer to the presenter's view, if it is still there: the user, or the error
 * message.
 */
class LoginResultListener(private val presenter: LoginPresenter) : StringCallback<UserBean> {
    override fun onSuccess(data: UserBean?) {
        val view = presenter.getView() as UserInfoView? ?: return
        view.hideLoading()
        if (data != null)
            view.showUserInfo(data)
    }

    override fun onFailure(msg: String?) {
        val view = presenter.getView() as UserInfoView? ?: return
        view.hideLoading()
        view.showToast(msg ?: "")
    }
}
