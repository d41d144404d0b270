package app.view

/**
 * A screen that sends an SMS code and binds or unbinds a mobile number: the error text, or the
 * result, of each request.
 */
interface PromptView : BaseView {
    fun showSent(msg: String)
    fun showVerify(msg: String)
    fun showBind(msg: String)
    fun showUnbind(msg: String)
}
