/*
 * Starts account login and email-code requests on behalf of the view returned by getView(). Every
 * public method returns without effect when no view is attached. Otherwise it shows loading and
 * hands the work to AccountApi or AccountRepository with a callback that reports back later. The
 * register-screen methods reuse the email-code paths with SIGN_UP_FUNC as the login type.
 */
package app.auth

import app.api.AccountRepository
import com.evtatra.main.ui.login.RegisterActivity
import net.AccountApi
import net.SendCodeCallbackAdapter
import net.VerifyCodeCallbackAdapter

class LoginPresenter : WeakViewHolder() {
    val api = AccountApi()

    fun loginByAccount(
        loginType: Int,
        account: String,
        checkCode: String,
        extra: String?
    ) {
        // Read the view once so the null check and showLoading use the same reference.
        val view = getView()
        if (view != null) {
            view.showLoading()
            api.login(loginType, LoginResultListener(this), account, checkCode, extra, null)
        }
    }

    fun loginByEmailCode(loginType: Int, email: String, checkCode: String) {
        val view = getView()
        if (view != null) {
            view.showLoading()
            // Verification reports through SendEmailCodeCallback, unlike sendEmailCode's
            // SendEmailCodeResultCallback; both wrap the view rather than the presenter.
            val listener = SendEmailCodeCallback(view)
            AccountRepository.getInstance().verifyAccountCode(
                email,
                checkCode,
                null,
                loginType,
                1,
                VerifyCodeCallbackAdapter(listener)
            )
        }
    }

    fun sendEmailCode(loginType: Int, email: String) {
        val view = getView()
        if (view != null) {
            view.showLoading()
            val listener = SendEmailCodeResultCallback(view)
            AccountRepository.getInstance().sendAccountCode(email, null, loginType, 1, SendCodeCallbackAdapter(listener))
        }
    }

    /**
     * Sends the sign-up code (func 3, the register screen's send button) to email.
     */
    fun sendEmailRegisterCode(activity: RegisterActivity, email: String) {
        sendEmailCode(SIGN_UP_FUNC, email)
    }

    /**
     * Checks the sign-up code typed on the register screen for email; the answer reaches the
     * screen as loginByEmailCode's does.
     */
    fun validateCode(activity: RegisterActivity, email: String, checkCode: String) {
        loginByEmailCode(SIGN_UP_FUNC, email, checkCode)
    }

    companion object {
        const val SIGN_UP_FUNC = 3
    }
}
