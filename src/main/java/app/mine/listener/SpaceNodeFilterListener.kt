/*
 * When the node filter type changes, resets the fragment's paging state and reloads the node list.
 */
package app.mine.listener

import com.evtatra.main.mine.NodeView
import com.evtatra.main.mine.SpaceNodeFragment

class SpaceNodeFilterListener(private val fragment: SpaceNodeFragment) : NodeView.OnTypeChangeListener {
    override fun onTypeChange(type: Int) {
        fragment.hideLoading()
        // This is the same reset that onRefresh performs, except that the new type is also stored
        // in pageNum.
        fragment.loadMode = 1
        fragment.sessionId = null
        fragment.pageNum = type
        fragment.loadData()
    }
}
