/*
 * Passes a hot-node response to its result callback; a null body is ignored, and on error only a
 * non-null message is forwarded, without the code.
 */
package app.home.callback

import app.common.callback.ProgressCallback
import com.evtatra.main.home.bean.HotNodeBean
import home.HomeResultCallbacks

class HotNodeCallback(private val callback: HomeResultCallbacks.HotNodeResultCallback) :
    ProgressCallback<HotNodeBean> {

    override fun onSuccess(t: HotNodeBean?) {
        t?.let {
            this.callback.onResult(it)
        }
    }

    override fun onError(data: HotNodeBean?, code: Int, msg: String?) {
        msg?.let {
            this.callback.onFailure(it)
        }
    }
}
