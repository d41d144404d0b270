package u9

import app.api.AppNetworkConfig
import app.common.callback.StringCallback
import callback.LinkDetailCallback
import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The client for the app's server that the friend screens share.
 */
class ApiManager : AppNetworkConfig() {

    fun client(): ApiManager = this

    fun <T> createService(service: Class<T>): T = create(service)

    /**
     * Sends call; a 200 answer's result, parsed as type, goes to callback.succeed, anything else
     * to callback.failed.
     */
    fun <T> request(call: Observable<OriginalModel>, callback: LinkDetailCallback<T>?, type: Class<T>) {
        requestWithStringCallback(call, object : StringCallback<T> {
            override fun onSuccess(data: T) {
                callback?.succeed(data)
            }

            override fun onFailure(msg: String?) {
                callback?.failed(msg)
            }
        }, type)
    }

    /**
     * Sends call; the answer goes to onResult and a failure to reach the server to onError, both
     * on the main thread.
     */
    fun request(call: Observable<OriginalModel>, onResult: Consumer<OriginalModel>, onError: Consumer<Throwable>) {
        val disposable = call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onResult, onError)
        addDisposable(disposable)
    }

    companion object {
        @JvmField
        val instance = ApiManager()

        @JvmStatic
        fun getInstance(): ApiManager = instance
    }
}
