package network

import app.api.AppNetworkConfig
import app.api.UserApi
import app.common.callback.StringCallback

/**
 * Deletes files the app stored on the server (OSS keys) through the batch delete endpoint.
 */
class FileApi : AppNetworkConfig() {

    /** Deletes the file stored under key; the answer goes to callback. */
    fun deleteFile(key: String, callback: StringCallback<*>?) {
        val api = create(UserApi::class.java)
        val map = HashMap<String, Any>()
        map["keyList"] = arrayOf(key)
        map["id"] = ""
        requestWithStringCallback(api.batchDelFile(map), callback, String::class.java)
    }

    companion object {
        private val instance = FileApi()

        @JvmStatic
        fun getInstance(): FileApi = instance
    }
}
