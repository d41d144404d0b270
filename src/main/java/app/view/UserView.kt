package app.view

import com.evtatra.main.request.bean.UserBean

/**
 * The account screen: the account's user, a request's result text, or its error code and text.
 */
interface UserView : BaseView {
    fun showUser(bean: UserBean)
    fun showMessage(msg: String)
    fun showErrorCode(code: Int, msg: String)
}
