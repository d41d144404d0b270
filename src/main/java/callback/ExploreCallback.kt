package callback

import com.evtatra.main.explore.request.NodeContentBean
import com.evtatra.main.explore.request.NodeDetailsBean

/**
 * The node links screen and its list: the node's details arrived, its loading ended, a row's
 * delete button was tapped, or a row was tapped. Each call is empty unless overridden.
 */
interface ExploreCallback {
    fun onNodeDetailsLoaded(bean: NodeDetailsBean) {}

    fun onLoadFinished() {}

    fun onDelete(bean: NodeContentBean) {}

    fun onItemClick(position: Int, bean: NodeContentBean) {}
}
