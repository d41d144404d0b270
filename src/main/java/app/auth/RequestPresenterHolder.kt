package app.auth

import app.api.UserApi
import app.log.ToastUtils
import app.request.RequestApi
import com.alibaba.fastjson.JSON
import com.evtatra.main.R
import com.evtatra.main.ui.login.SetPasswordActivity
import net.VerifyCodeCallbackAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each holder creates its own RequestApi beside the weakly held view.
 */
class RequestPresenterHolder : WeakViewHolder() {
    val requestApi = RequestApi()

    /**
     * Sends the password typed on the screen with the checked code: symbol 1 resets the password
     * of email (or of the mobile number the screen holds), any other symbol signs email up. With
     * no attached view, or with a confirm entry that differs, nothing is sent. The answer reaches the view through RegisterFallbackCallback: showHint, or showAlert with the error.
     */
    fun verifyCode(activity: SetPasswordActivity, code: String?, email: String?, symbol: Int) {
        val view = getView() ?: return
        // As on the change-password screen, two different entries send nothing.
        if (activity.binding.passwordInput.ediTextString != activity.binding.confirmInput.ediTextString) {
            ToastUtils.showToastSafely(activity, activity.resources.getString(R.string.sign_up_passwords_inconsistent))
            return
        }
        view.showLoading()
        val api = requestApi.create(UserApi::class.java)
        val map = HashMap<String, Any>()
        // A null email or code is left out of the JSON.
        if (email != null)
            map["email"] = email
        if (code != null)
            map["checkCode"] = code
        // A reset begun from a mobile number carries the number and its country code.
        activity.mobile?.let { map["mobile"] = it }
        activity.countryCode?.let { map["countryCode"] = it }
        map["password"] = activity.binding.passwordInput.ediTextString
        val requestBody = JSON.toJSONString(map)
            .toRequestBody(("application/json;charset=UTF-8").toMediaType())
        val requestCall = if (symbol == 1) api.resetEmailPasswordV2(requestBody) else api.emailRegisterV2(requestBody)
        requestApi.requestWithStringCallback(requestCall, VerifyCodeCallbackAdapter(RegisterFallbackCallback(view)), String::class.java)
    }
}
