package app.auth

import app.request.ResultCallback
import app.view.BaseView
import app.view.PromptView
import app.view.ToastView

class MultiViewCallback(view: BaseView) : ResultCallback {
    private val view: BaseView = view
    /**
     * hideLoading runs for any view; ToastView is checked first, then PromptView, and other views
     * get only hideLoading.
     */
    override fun onFailed(msg: String) {
        view.hideLoading()
        if (view is ToastView)
            view.showRetry(msg)
        else if (view is PromptView)
            view.showBind(msg)
    }

    override fun onSuccess(obj: Any) {
        view.hideLoading()
        if (view is ToastView)
            view.showFail(obj.toString())
        else if (view is PromptView)
            view.showUnbind(obj.toString())
    }
}
