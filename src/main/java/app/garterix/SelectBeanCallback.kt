/*
 * Forwards ProgressCallback results to a SelectCallback; an error whose message is null is
 * dropped, so onFailed never runs for it.
 */
package app.garterix

import app.common.callback.ProgressCallback
import app.select.callback.SelectCallback
import com.evtatra.main.select.bean.SelectBean

class SelectBeanCallback(
    private val callback: SelectCallback
) : ProgressCallback<SelectBean> {

    override fun onSuccess(data: SelectBean?) {
        callback.onSuccess(data)
    }

    override fun onError(data: SelectBean?, code: Int, message: String?) {
        message?.let { callback.onFailed(code, it) }
    }

}
