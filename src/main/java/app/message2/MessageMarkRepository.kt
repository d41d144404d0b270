/*
 * Requests the message mark through MessageApi.getMark and hands the parsed MessageMarkBean to a
 * StringCallback. One lazily built instance, created under a lock, is shared.
 */
package app.message2

import app.api.AppNetworkConfig
import app.common.callback.StringCallback
import app.listener.UserInfo
import com.alibaba.fastjson.JSON
import com.evtatra.main.message.bean.MessageMarkBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class MessageMarkRepository : AppNetworkConfig() {
    fun getMessageMark(callback: StringCallback<MessageMarkBean>) {
        // Creates a UserInfo from a null bean if none exists yet, so the token check below has an
        // object.
        if (UserInfo.instance == null) {
            UserInfo.instance = UserInfo()
            UserInfo.instance!!.updateFromBean(null)
        }
        val userInfo = UserInfo.instance
        // Without a token the method returns and the callback is never called.
        if (!userInfo!!.hasToken()) {
            return
        }
        val service = create(
            MessageApi::class.java
        )
        val map: MutableMap<String, Any> = HashMap()
        val body = JSON.toJSONString(map).toRequestBody("application/json;charset=UTF-8".toMediaType())
        requestWithStringCallback(service.getMark(body), callback, MessageMarkBean::class.java)
    }

    companion object {

        val instance: MessageMarkRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MessageMarkRepository() }

    }
}
