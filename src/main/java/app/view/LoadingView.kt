package app.view

/**
 * The settings screen: a request's error text, and the end of signing out.
 */
interface LoadingView : BaseView {
    fun showNetworkError(msg: String)
    fun hideKeyboard()
}
