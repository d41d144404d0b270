/*
 * Reports an email-code request to a view that must be a ToastView: after hideLoading, failure
 * text goes to showRetry and the result's toString goes to showFail.
 */
package app.auth

import app.request.ResultCallback
import app.view.BaseView
import app.view.ToastView

class SendEmailCodeCallback(view: BaseView) : ResultCallback {
    private val view: BaseView = view

    override fun onFailed(msg: String) {
        (view as ToastView).hideLoading()
        (view as ToastView).showRetry(msg)
    }

    override fun onSuccess(obj: Any) {
        (view as ToastView).hideLoading()
        (view as ToastView).showFail(obj.toString())
    }
}
