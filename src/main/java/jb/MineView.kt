package jb

import com.evtatra.main.request.bean.UserBean

/**
 * The mine screen: the loading dialog, and the result of a nickname change (the updated user, or
 * the error message).
 */
interface MineView {
    fun showLoadingView()

    fun hideLoadingView()

    fun onNicknameUpdated(userBean: UserBean)

    fun onNicknameUpdateFailed(msg: String)
}
