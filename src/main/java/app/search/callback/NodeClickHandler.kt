/*
 * Opens the details screen for a tapped node, using the adapter's mContext and the node's id.
 */
package app.search.callback

import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.home.bean.Node
import com.evtatra.main.search.activity.NewNarrativeSearchAdapter

class NodeClickHandler(private val adapter: NewNarrativeSearchAdapter) : (Node) -> Unit {
    override fun invoke(node: Node) {
        NewNodeDetailsActivity.start(adapter.mContext, node.id)
    }
}
