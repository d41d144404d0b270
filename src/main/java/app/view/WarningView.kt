package app.view

/**
 * A screen that closes the account: the request's error text, or its result.
 */
interface WarningView : BaseView {
    fun showWarning(msg: String)
    fun showFailure(msg: String)
}
