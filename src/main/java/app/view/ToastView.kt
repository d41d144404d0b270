package app.view

/**
 * A screen that sends an email code and checks it: the error text, or the result, of each
 * request.
 */
interface ToastView : BaseView {
    fun showRetry(msg: String)
    fun showFail(msg: String)
    fun showEmpty(msg: String)
    fun showSuccess(msg: String)
}
