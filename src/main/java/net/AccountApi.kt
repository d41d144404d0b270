package net

import app.api.AppNetworkConfig
import app.api.UserApi
import app.common.callback.StringCallback
import com.alibaba.fastjson.JSON
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A client for the app's server that binds an account (an email or a mobile number) to the
 * signed-in user with a checked code, or unbinds it.
 */
class AccountApi : AppNetworkConfig() {

    /**
     * Sends account (empty to unbind), code and loginType (1 email, 2 mobile), and extra (the
     * mobile's country code) and countryCode when given; the server's message goes to callback.
     */
    fun login(
        loginType: Int,
        callback: StringCallback<String>,
        account: String,
        checkCode: String,
        extra: String?,
        countryCode: String?
    ) {
        val api = create(UserApi::class.java)
        val map = HashMap<String, Any>()
        map["account"] = account
        map["code"] = checkCode
        map["loginType"] = loginType
        if (extra != null)
            map["extra"] = extra
        if (countryCode != null)
            map["countryCode"] = countryCode
        val requestBody = JSON.toJSONString(map)
            .toRequestBody(("application/json;charset=UTF-8").toMediaType())
        requestWithStringCallback(api.bindMobileOrEmail(requestBody), callback, String::class.java)
    }
}
