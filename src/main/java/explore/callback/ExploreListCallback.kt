/*
 * Adapts a network callback to ResultCallback. A result is cast to ExploreList and passed on when
 * non-null, and a failure message is passed on when non-null.
 */
package explore.callback

import app.common.callback.StringCallback
import com.evtatra.main.explore.request.ExploreList
import app.space.callback.ResultCallback

class ExploreListCallback(callback: ResultCallback) : StringCallback<Any?> {

    val callback: ResultCallback = callback

    override fun onSuccess(resultEntity: Any?) {
        (resultEntity as ExploreList?)?.let {
            callback.onSuccess(it)
        }
    }

    override fun onFailure(errorMessage: String?) {
        errorMessage?.let { callback.onError(it) }
    }
}
