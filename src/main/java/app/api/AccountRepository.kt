/*
 * Posts verification-code requests and fetches storage credentials for account flows through
 * UserApi. Each call builds a JSON body with fastjson, then hands the resulting call and a result
 * class to the inherited requestWithStringCallback. One shared instance is created lazily under a
 * lock and reached through getInstance.
 */
package app.api

import app.common.callback.StringCallback
import com.alibaba.fastjson.JSON
import com.evtatra.main.request.bean.OSSBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class AccountRepository:AppNetworkConfig() {

    /**
     * Sends account, func and way, and adds countryCode only when it is non-null, so a null
     * countryCode leaves the key out of the JSON instead of sending null.
     */
    fun sendAccountCode(account: String,countryCode: String?,func: Int,way: Int, callback: StringCallback<String>) {
        val api = create(UserApi::class.java)

        val map = HashMap<String, Any>()
        map["account"] = account
        map["func"] = func
        map["way"] = way
        if (countryCode != null)
            map["countryCode"] = countryCode
        val requestBody = JSON.toJSONString(map)
            .toRequestBody(("application/json;charset=UTF-8").toMediaType())
        // Only func values 2, 5 and 6 go to sendCodeAndToken; any other value, such as 1, goes to
        // sendCode with the same body.
        val requestCall =if(func==2 || func==5 || func==6)api.sendCodeAndToken( requestBody) else api.sendCode( requestBody)
        requestWithStringCallback(requestCall, callback, String::class.java)
    }

    fun verifyAccountCode(account: String, code:String, countryCode: String?,func: Int,way: Int, callback: StringCallback<String>) {
        val api = create(UserApi::class.java)
        val map = HashMap<String, Any>()
        map["account"] = account
        map["code"] = code
        map["func"] = func
        map["way"] = way
        if (countryCode != null)
            map["countryCode"] = countryCode
        val requestBody = JSON.toJSONString(map)
            .toRequestBody(("application/json;charset=UTF-8").toMediaType())
        val requestCall = api.checkCode( requestBody)
        requestWithStringCallback(requestCall, callback, String::class.java)
    }

    /**
     * Posts an empty map as the body and asks for the reply parsed as OSSBean rather than String.
     */
    fun getOssConfig(callback: StringCallback<OSSBean>) {
        val api = create(UserApi::class.java)
        val map = LinkedHashMap<String, String>()
        val requestCall = api.getStsToken( map)
        requestWithStringCallback(requestCall, callback, OSSBean::class.java)
    }

    companion object {
        /**
         * SYNCHRONIZED means concurrent first calls to getInstance still construct just one
         * AccountRepository.
         */
        val instance: Lazy<AccountRepository> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AccountRepository() }

        fun getInstance(): AccountRepository {
            return instance.value
        }
    }

}
