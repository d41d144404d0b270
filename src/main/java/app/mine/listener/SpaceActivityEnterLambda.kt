/*
 * Runs the enter animation of the space web view. It expands the app bar, posts a task that shows
 * the web view, blocks pull-to-refresh, reveals the web view from finalX and finalY, and fades out
 * the header and tabs.
 */
package app.mine.listener

import android.view.View
import com.evtatra.main.mine.SpaceActivity
import app.log.AnimUtil
import app.log.Logger
import app.common.TaskRunner
import app.callback2.ShowWebViewAction

class SpaceActivityEnterLambda(
  private val activity: SpaceActivity,
  private val finalX: Int,
  private val finalY: Int,
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        activity.binding.appBarLayout.setExpanded(true)
        val binding = activity.binding!!
        val webView = binding.webView
        Logger.log("SpaceWebView showAnim")
        TaskRunner.post(ShowWebViewAction(webView))
        activity.binding!!.refreshLayout.setEnableRefresh(false)
        // The view argument is ignored, and the callback only calls activity.wide().
        val inWide: (View) -> Unit = { view -> activity.wide() }
        AnimUtil.animateReveal(activity.binding!!.webView, finalX, finalY, inWide)
        AnimUtil.animateAlpha(activity.binding!!.headerLayout, 1.0f, 0f, ExpandCallback(activity))
        AnimUtil.animateAlpha(activity.binding!!.tabLayout, 1.0f, 0f, TabSelectListener(activity))
    }
}
