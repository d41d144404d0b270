package handler

import app.common.callback.ProgressCallback
import app.ui.style.ViewStyler
import com.evtatra.main.explore.activity.HomeExploreMoreActivity
import com.evtatra.main.explore.request.NodeCollectionBean

/**
 * Answer of the node collection query the explore-more screen makes once: the collections are
 * kept in nodeCollections; on a failure the query is made again the next time the screen opens.
 */
class NodeCollectionPositionCallback(val activity: HomeExploreMoreActivity) : ProgressCallback<List<NodeCollectionBean>> {
    override fun onSuccess(data: List<NodeCollectionBean>?) {
        nodeCollections = data ?: ArrayList()
    }

    override fun onError(data: List<NodeCollectionBean>?, state: Int, msg: String?) {
        ViewStyler.configRequested = false
    }

    companion object {
        /** The configured node collections, in the server's order. */
        @JvmField
        var nodeCollections: List<NodeCollectionBean> = ArrayList()
    }
}
