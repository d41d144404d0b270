package net

import app.api.AppNetworkConfig
import app.api.UserApi
import app.common.callback.StringCallback
import com.alibaba.fastjson.JSON
import com.evtatra.main.request.bean.UserBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A client for the app's server that signs a user in with an account and a checked code.
 */
class AccountApi : AppNetworkConfig() {

    /**
     * Sends account, code and loginType, and extra and countryCode when given; the user goes to
     * callback.
     */
    fun login(
        loginType: Int,
        callback: StringCallback<UserBean>,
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
        requestWithStringCallback(api.emailLoginV2(requestBody), callback, UserBean::class.java)
    }
}
