package nodecallback

import callback.LinkDetailCallback
import com.evtatra.main.node.bean.NodeBean
import nodepresenter.NodeLoadListener

/**
 * Passes the answer to a node list request on to the load listener.
 */
class NodeCallback(val listener: NodeLoadListener) : LinkDetailCallback<NodeBean> {
    override fun succeed(data: NodeBean) {
        listener.onLoaded(data)
    }

    override fun failed(message: String?) {
        listener.onFailed(message)
    }
}
