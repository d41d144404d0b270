/*
 * Reports an email-code request to a view that must be a ToastView: after hideLoading, failure
 * text goes to showEmpty and the result's toString goes to showSuccess.
 */
package app.auth

import app.request.ResultCallback
import app.view.BaseView
import app.view.ToastView

class SendEmailCodeResultCallback(view: BaseView) : ResultCallback {
    private val view: BaseView = view

    override fun onFailed(msg: String) {
        (view as ToastView).hideLoading()
        (view as ToastView).showEmpty(msg)
    }

    override fun onSuccess(obj: Any) {
        (view as ToastView).hideLoading()
        (view as ToastView).showSuccess(obj.toString())
    }
}
