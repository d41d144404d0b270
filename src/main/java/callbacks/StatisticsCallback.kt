package callbacks

import callback.LinkDetailCallback
import com.evtatra.main.explore.request.ExploreList
import statistics.StatisticsLoadListener

/**
 * Passes the answer to a statistics request, read as the screen reads it (an ExploreList), on to
 * the load listener.
 */
class StatisticsCallback(val listener: StatisticsLoadListener) : LinkDetailCallback<ExploreList> {
    override fun succeed(data: ExploreList) {
        listener.onLoaded(data)
    }

    override fun failed(message: String?) {
        listener.onFailed(message)
    }
}
