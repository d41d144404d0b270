package nodeview

import com.evtatra.main.node.bean.NodeBean

/**
 * The theme node screen: the loading dialog, the loaded node groups, or the message of a failed
 * load.
 */
interface NodeView {
    fun showLoadingView()

    fun hideLoadingView()

    fun showError(message: String)

    fun onNodesLoaded(bean: NodeBean)
}
