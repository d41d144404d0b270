/*
 * Relays hot-space results to a result callback: a non-null body reaches onResult, and a failure
 * reaches onFailure only when it carries a message.
 */
package app.home.callback

import app.common.callback.ProgressCallback
import com.evtatra.main.home.bean.HotSpaceBean
import home.HomeResultCallbacks

class HotSpaceCallback(private val callback: HomeResultCallbacks.HotSpaceResultCallback) :
    ProgressCallback<HotSpaceBean> {

    override fun onSuccess(t: HotSpaceBean?) {
        t?.let {
            this.callback.onResult(it)
        }
    }

    override fun onError(data: HotSpaceBean?, code: Int, msg: String?) {
        msg?.let {
            this.callback.onFailure(it)
        }
    }
}
