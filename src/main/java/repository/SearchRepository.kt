package repository

import app.api.AppNetworkConfig
import app.common.callback.ProgressCallback
import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable

/**
 * The client the search screens send their requests through.
 */
class SearchRepository : AppNetworkConfig() {

    fun <T> createService(service: Class<T>): T = create(service)

    /** Sends call; the answer's result, parsed as type, goes to callback. */
    fun request(call: Observable<OriginalModel>, callback: ProgressCallback<*>?, type: Class<*>) {
        requestWithClassCallback(call, callback, type)
    }

    companion object {
        @JvmField
        val instance = SearchRepository()
    }
}
