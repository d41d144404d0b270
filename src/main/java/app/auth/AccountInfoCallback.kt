package app.auth

import app.request.MessageCallback
import app.view.BaseView
import app.view.UserView
import com.evtatra.main.request.bean.UserBean

class AccountInfoCallback(view: BaseView) : MessageCallback {
    private val view: BaseView = view
    /**
     * The view must be a UserView; hideLoading runs first, and a null result shows nothing more.
     */
    override fun onSuccess(obj: Any?) {
        (view as UserView).hideLoading()
        if (obj != null)
            (view as UserView).showUser(obj as UserBean)
    }

    override fun onFailed(errorCode: Int, message: String) {
        (view as UserView).hideLoading()
        (view as UserView).showErrorCode(errorCode, message)
    }
}
