/*
 * Works like SpaceNodeFinishCallback, but is used for a completion that should also remove the
 * skeleton placeholder once data has arrived.
 */
package app.mine.listener

import android.view.View
import com.evtatra.main.mine.NodeView
import com.evtatra.main.mine.SpaceNodeFragment

class SpaceNodeFinishHideCallback(private val fragment: SpaceNodeFragment) :
  NodeView.OnCompleteCallback {
  /**
   * Stops both indicators and also hides the skeleton view.
   */
  override fun onCallback() {
    fragment.binding!!.smartRefreshLayout.finishRefresh()
    fragment.binding!!.smartRefreshLayout.finishLoadMore()
    fragment.binding.skeletonView.skeletonLayout.setVisibility(View.GONE)
  }
}
