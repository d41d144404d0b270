package presenter

import com.evtatra.main.message.bean.NodeBean

/**
 * Answer of a request that creates or loads one node: the node, or the error message.
 */
interface ResultCallback {
    fun onNodeResult(node: NodeBean)

    fun onError(msg: String)
}
