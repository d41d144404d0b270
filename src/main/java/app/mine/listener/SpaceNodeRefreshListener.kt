/*
 * Connects the smart refresh layout to the node fragment. Load-more increments loadMode and
 * reloads, while refresh resets loadMode to 1 and clears sessionId before reloading.
 */
package app.mine.listener

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.evtatra.main.mine.SpaceNodeFragment

class SpaceNodeRefreshListener(private val fragment: SpaceNodeFragment) : OnRefreshLoadMoreListener {
  override fun onLoadMore(refreshLayout: RefreshLayout) {
    fragment.loadMode++
    fragment.loadData()
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    fragment.loadMode = 1
    fragment.sessionId = null
    fragment.loadData()
  }
}
