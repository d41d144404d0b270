package callbacks

import callback.LinkDetailCallback
import com.evtatra.main.explore.request.HomeExploreMoreBean
import statistics.StatisticsLoadListener

/**
 * Passes the answer to a statistics request on to the load listener.
 */
class StatisticsCallback(val listener: StatisticsLoadListener) : LinkDetailCallback<HomeExploreMoreBean> {
    override fun succeed(data: HomeExploreMoreBean) {
        listener.onLoaded(data)
    }

    override fun failed(message: String?) {
        listener.onFailed(message)
    }
}
