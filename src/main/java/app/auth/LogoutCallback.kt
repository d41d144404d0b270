/*
 * Reports a logout outcome to a view that must be a WarningView: after hideLoading, failure text
 * goes to showWarning and the success result's toString to showFailure.
 */
package app.auth

import app.request.ResultCallback
import app.view.BaseView
import app.view.WarningView

class LogoutCallback(view: BaseView) : ResultCallback {
    private val view: BaseView = view

    override fun onFailed(msg: String) {
        (view as WarningView).hideLoading()
        (view as WarningView).showWarning(msg)
    }

    override fun onSuccess(obj: Any) {
        (view as WarningView).hideLoading()
        (view as WarningView).showFailure(obj.toString())
    }
}
