/*
 * Shows a registration outcome on a view that must be a DefaultView: after hideLoading, the
 * failure goes to showAlert, or the result, which must be a String, to showHint.
 */
package app.auth

import app.request.ResultCallback
import app.view.BaseView
import app.view.DefaultView

class RegisterCallback(view: BaseView) : ResultCallback {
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
