package handler

import app.log.Logger
import callback.LinkDetailCallback
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.request.Statistics

/**
 * Answer of the statistics request of the space shown on the explore-more screen (fromType as the
 * screen was opened): the counts are logged; a failure is ignored.
 */
class StatisticsCallback(val activity: HomeExploreMoreActivity, val fromType: Int) : LinkDetailCallback<Statistics> {
    override fun succeed(data: Statistics) {
        Logger.log("statistics($fromType) nodes:${data.nodeCount} links:${data.linkCount}")
    }

    override fun failed(message: String?) {}
}
