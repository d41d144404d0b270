/*
 * Passes a loaded HomeExploreMoreBean or a failure message on to a HomeExploreMoreListener, which
 * is held as a ResultCallback. Null results and null messages are dropped without telling it.
 */
package explore.callback

import app.common.callback.StringCallback
import com.evtatra.main.explore.request.HomeExploreMoreBean
import app.space.callback.ResultCallback
import home.explore.HomeExploreMoreListener

class HomeExploreMoreCallback(callback: HomeExploreMoreListener) :
    StringCallback<Any?> {

    val callback: ResultCallback = callback

    override fun onSuccess(resultEntity: Any?) {
        (resultEntity as HomeExploreMoreBean?)?.let {
            callback.onSuccess(it)
        }
    }

    override fun onFailure(errorMessage: String?) {
        errorMessage?.let { callback.onError(it) }
    }
}
