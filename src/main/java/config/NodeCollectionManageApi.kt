package config

import app.api.AppNetworkConfig
import app.common.callback.ProgressCallback
import com.alibaba.fastjson.TypeReference
import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable

/**
 * The client the explore screens load their node collections through.
 */
class NodeCollectionManageApi : AppNetworkConfig() {

    /** Sends call; the answer's result, parsed as type, goes to callback. */
    fun subscribeWithType(call: Observable<OriginalModel>, callback: ProgressCallback<*>?, type: TypeReference<*>) {
        requestWithTypeReference(call, callback, type)
    }

    companion object {
        private val instance = NodeCollectionManageApi()

        fun get(): NodeCollectionManageApi = instance
    }
}
