package jb

import com.evtatra.main.request.bean.UserBean

/**
 * The account binding screen: the loading dialog, a message, and the user signed in once the
 * account is bound.
 */
interface BindingContract {
    fun showLoadingView()

    fun hideLoadingView()

    fun showToast(msg: String)

    fun onLoginSuccess(user: UserBean)
}
