package u9

import app.api.AppNetworkConfig
import app.common.callback.StringCallback
import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable

/**
 * The client for the app's server that the card on the mine screen loads through.
 */
class CardRepository : AppNetworkConfig() {

    fun <T> createService(service: Class<T>): T = create(service)

    /** Sends call; the answer's result, parsed as type, goes to callback. */
    fun enqueue(call: Observable<OriginalModel>, callback: StringCallback<*>?, type: Class<*>) {
        requestWithStringCallback(call, callback, type)
    }

    companion object {
        private val instance = CardRepository()

        @JvmStatic
        fun get(): CardRepository = instance
    }
}
