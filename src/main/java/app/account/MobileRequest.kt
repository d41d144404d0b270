package app.account

import app.api.AccountRepository
import app.api.UserApi
import app.request.ResultCallback
import com.alibaba.fastjson.JSON
import com.evtatra.main.request.bean.UserBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import wrapper.RegisterCallbackAdapter

object MobileRequest {
    /**
     * Signs account up with its checked code and password; type tells the server which sign-up this
     * is. A null countryCode is left out. The new user, or the error message, goes to callback.
     */
    fun mobileRegister(
        type: Int,
        callback: ResultCallback,
        account: String,
        checkCode: String,
        countryCode: String?,
        password: String
    ) {
        val client = AccountRepository.getInstance()
        val api = client.create(UserApi::class.java)
        val params = HashMap<String, Any>()
        params["type"] = type
        params["account"] = account
        params["checkCode"] = checkCode
        if (countryCode != null) {
            params["countryCode"] = countryCode
        }
        params["password"] = password
        client.requestWithStringCallback(
            api.emailRegisterV2(
                JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
            ), RegisterCallbackAdapter(callback), UserBean::class.java
        )
    }
}
