package app.home.callback

import app.common.callback.ProgressCallback
import home.HomeListCallback

/**
 * Passes list results and error messages through. A null list or null message reaches nobody.
 */
class HotListCallback(private val homeCallback: HomeListCallback) :
    ProgressCallback<List<HomeNodeBean>> {

    override fun onSuccess(t: List<HomeNodeBean>?) {
        t?.let {
            this.homeCallback.onResult(it)
        }
    }

    override fun onError(data: List<HomeNodeBean>?, code: Int, msg: String?) {
        msg?.let {
            this.homeCallback.onFailure(it)
        }
    }
}
