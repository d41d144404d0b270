package app.view

/**
 * A screen that binds or unbinds an account: the request's error text, or its result.
 */
interface NoticeView : BaseView {
    fun showDetail(msg: String)
    fun showNotice(msg: String)
}
