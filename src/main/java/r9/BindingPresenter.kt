package r9

import app.api.AccountRepository
import app.api.UserApi
import app.auth.WeakViewHolder
import app.common.callback.StringCallback
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.base.BaseApplication
import com.evtatra.main.request.bean.UserBean
import jb.BindingContract
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.regex.Pattern

/**
 * Presenter of the account binding screen: checks the email and password, then binds the account
 * signed in with loginType (WeChat, Facebook, ...) to that email account and signs in.
 */
class BindingPresenter : WeakViewHolder() {

    private var inputValid = false

    private fun bindingView(): BindingContract? = getView() as BindingContract?

    /**
     * The first failing check shows its message; checkBoolean then answers false.
     */
    fun checkUserInput(email: String, password: String) {
        val resources = BaseApplication.instance.resources
        val message = when {
            email.trim().isEmpty() -> resources.getString(R.string.login_account_error_msg)
            !Pattern.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}", email.trim()) ->
                resources.getString(R.string.login_check_account_error_msg)
            password.isEmpty() -> resources.getString(R.string.login_check_password_error_msg)
            else -> null
        }
        inputValid = message == null
        if (message != null) {
            bindingView()?.showToast(message)
        }
    }

    fun checkBoolean(): Boolean = inputValid

    /**
     * flag 0 binds by email. The signed-in user goes to onLoginSuccess, an error to showToast.
     */
    fun bindRequest(
        flag: Int,
        emailInput: String,
        areaCode: String?,
        passwordInput: String,
        unionId: String?,
        type: Int
    ) {
        val params = HashMap<String, Any?>()
        params["flag"] = flag
        params["account"] = emailInput.trim()
        params["password"] = passwordInput
        params["countryCode"] = areaCode
        params["unionid"] = unionId
        params["loginType"] = type
        val body = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        val repository = AccountRepository.getInstance()
        val api = repository.create(UserApi::class.java)
        repository.requestWithStringCallback(api.wxBindUserV2(body), object : StringCallback<UserBean> {
            override fun onSuccess(data: UserBean) {
                bindingView()?.hideLoadingView()
                bindingView()?.onLoginSuccess(data)
            }

            override fun onFailure(msg: String?) {
                bindingView()?.hideLoadingView()
                bindingView()?.showToast(msg ?: "")
            }
        }, UserBean::class.java)
    }
}
