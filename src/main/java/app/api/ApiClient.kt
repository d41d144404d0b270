package app.api

import app.common.callback.ResultCallback
import app.common.callback.StringCallback
import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable

/**
 * A client for the app's server shared by screens that send their own requests.
 */
class ApiClient : AppNetworkConfig() {

    /** Sends call; the answer's result, parsed as type, goes to callback. */
    fun enqueue(call: Observable<OriginalModel>, callback: StringCallback<*>?, type: Class<*>) {
        requestWithStringCallback(call, callback, type)
    }

    /** Asks whether the node nodeId (of elementType) can be opened; yes goes to onSuccess. */
    fun requestNode(nodeId: String, elementType: Int, callback: ResultCallback<String>) {
        ElementCheckRepository.instance.value.checkElement(nodeId, elementType, callback)
    }

    fun checkNodeStatus(nodeId: String, elementType: Int, callback: ResultCallback<String>) =
        requestNode(nodeId, elementType, callback)

    companion object {
        @JvmField
        val instance = ApiClient()

        @JvmStatic
        fun getInstance(): ApiClient = instance

        @JvmStatic
        fun getHttpClient(): ApiClient = instance

        @JvmStatic
        fun repository(): ApiClient = instance
    }
}
