package app.auth

import app.common.callback.StringCallback
import app.view.NoticeView

/**
 * Hands the answer to a bind or unbind by code (the mobile screens' modes 1, 2 and 4, the email
 * unbind) to the presenter's view, if it is still there: the server's message, or the error
 * message.
 */
class LoginResultListener(private val presenter: LoginPresenter) : StringCallback<String> {
    override fun onSuccess(data: String?) {
        val view = presenter.getView() as NoticeView? ?: return
        view.hideLoading()
        view.showNotice(data ?: "")
    }

    override fun onFailure(msg: String?) {
        val view = presenter.getView() as NoticeView? ?: return
        view.hideLoading()
        view.showDetail(msg ?: "")
    }
}
