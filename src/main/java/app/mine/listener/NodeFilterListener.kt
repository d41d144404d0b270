/*
 * When the NodeView's type changes, this hides loading, sets refreshType back to 1, clears
 * sessionId, stores the new type in page, and reloads the nodes.
 */
package app.mine.listener

import com.evtatra.main.mine.NodeView
import com.evtatra.main.mine.OtherSpaceNodeFragment

class NodeFilterListener(private val fragment: OtherSpaceNodeFragment) : NodeView.OnTypeChangeListener {
    override fun onTypeChange(type: Int) {
        fragment.hideLoading()
        fragment.refreshType = 1
        fragment.sessionId = null
        fragment.page = type
        fragment.loadNodes()
    }
}
