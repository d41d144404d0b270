/*
 * Reports an SMS-code request to a view that must be a PromptView: after hideLoading, failure text
 * goes to showSent and the result's toString goes to showVerify.
 */
package app.auth

import app.request.ResultCallback
import app.view.BaseView
import app.view.PromptView

class SendSmsCodeCallback(view: BaseView) : ResultCallback {
    private val view: BaseView = view
    override fun onFailed(msg: String) {
        (view as PromptView).hideLoading()
        (view as PromptView).showSent(msg)
    }

    override fun onSuccess(obj: Any) {
        (view as PromptView).hideLoading()
        (view as PromptView).showVerify(obj.toString())
    }
}
