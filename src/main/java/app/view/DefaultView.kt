package app.view

import com.evtatra.main.request.bean.UserBean

/**
 * A screen that signs up or sets a password: the request's error text, or its result. Screens
 * that only change a password show no info and no profile.
 */
interface DefaultView : BaseView {
    fun showAlert(msg: String)
    fun showHint(msg: String)
    fun showInfo(msg: String) {}
    fun showProfile(user: UserBean) {}
}
