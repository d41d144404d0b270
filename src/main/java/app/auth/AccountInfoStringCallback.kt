package app.auth

import app.request.MessageCallback
import app.view.BaseView
import app.view.UserView

class AccountInfoStringCallback(view: BaseView) : MessageCallback {
    private val view: BaseView = view

    /**
     * Any non-null result is shown through its toString; null shows nothing after hideLoading.
     */
    override fun onSuccess(obj: Any?) {
        (view as UserView).hideLoading()
        if (obj != null)
            (view as UserView).showMessage(obj.toString())
    }

    override fun onFailed(errorCode: Int, message: String) {
        (view as UserView).hideLoading()
        (view as UserView).showErrorCode(errorCode, message)
    }
}
