/*
 * RequestPresenterHolder.verifyCode uses this behind VerifyCodeCallbackAdapter; after hideLoading
 * it sends the failure to showAlert and the String result to showHint on a DefaultView.
 */
package app.auth

import app.request.ResultCallback
import app.view.BaseView
import app.view.DefaultView

class RegisterFallbackCallback(view: BaseView) : ResultCallback {
    private val view: BaseView = view
    override fun onFailed(msg: String) {
        (view as DefaultView).hideLoading()
        (view as DefaultView).showAlert(msg)
    }

    override fun onSuccess(obj: Any) {
        (view as DefaultView).hideLoading()
        (view as DefaultView).showHint(obj as String)
    }
}
