/*
 * Checks an element by id and type, choosing the logged-in or the share endpoint by whether the
 * current UserInfo holds a token. It passes the call to the inherited requestWithCallback,
 * expecting a String result. A single instance is created lazily under a lock.
 */
package app.api

import android.text.TextUtils
import app.common.callback.ResultCallback
import app.listener.UserInfo
import com.alibaba.fastjson.JSON
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ElementCheckRepository:AppNetworkConfig() {

    fun checkElement(elementId: String, elementType: Int, callback: ResultCallback<String>){
        //先获取到api
        val api = create(ElementCheckApi::class.java)

        //构建参数
        val map = HashMap<String, Any>()
        map["elementId"] = elementId
        map["elementType"] = elementType
        val requestBody = JSON.toJSONString(map)
            .toRequestBody(("application/json;charset=UTF-8").toMediaType())
        //执行请求
        if (UserInfo.instance == null) {
            val userInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.updateFromBean(null)
        }
        // A null or empty token, both of which TextUtils.isEmpty accepts, routes to
        // checkShareElement; any non-empty token uses checkElement.
        val requestCall =
            if (TextUtils.isEmpty(UserInfo.instance!!.token)) api.checkShareElement(requestBody) else api.checkElement(
                requestBody
            )
        requestWithCallback(requestCall, callback, String::class.java)
    }

    companion object {
            @JvmField val instance: Lazy<ElementCheckRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ElementCheckRepository() }

        fun getInstance(): ElementCheckRepository {
            return instance.value
        }
    }

}
