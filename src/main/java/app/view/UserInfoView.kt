package app.view

import com.evtatra.main.request.bean.UserBean

/**
 * A sign-in screen: the signed-in user, or the request's error text. Screens that report errors
 * their own way leave showToast empty.
 */
interface UserInfoView : BaseView {
    fun showUserInfo(userBean: UserBean)
    fun showToast(message: String) {}
}
