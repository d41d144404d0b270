/*
 * Runs the expand transition of the mine page. It opens the app bar, queues the space web view to
 * be shown, and turns off pull-to-refresh and the host's navigation tab. It then slides the web
 * view by the given offsets while fading out the header and the body.
 */
package app.mine.listener

import android.view.View
import app.callback2.ShowWebViewAction
import app.common.TaskRunner
import app.log.AnimUtil
import app.log.Logger
import com.evtatra.main.databinding.ActivityHomeLayoutBinding
import com.evtatra.main.home.HomeActivity
import com.evtatra.main.mine.NewMineFragment

class ExpandMineAnimAction(
    private val fragment: NewMineFragment,
    private val translateX: Int,
    private val translateY: Int
) : Function1<Long, Unit> {
    override fun invoke(time: Long) {
        NewMineFragment.getBinding(fragment).appBarLayout.setExpanded(true)
        val space = fragment.binding!!.spaceWebView
        Logger.debug("SpaceWebView showAnim")
        TaskRunner.post(ShowWebViewAction(space))
        fragment.binding!!.refreshLayout.setEnableRefresh(false)
        ((fragment.activity as HomeActivity).binding as ActivityHomeLayoutBinding).navigationTab.visibility =
            View.GONE
        AnimUtil.translate(
            fragment.binding!!.spaceWebView,
            translateX,
            translateY,
            { fragment.updateAnimState() })
        // The header's end callback sets needHide before calling updateAnimState, so that call
        // sees the hidden flag. The body's end callback resets the animated views and clears
        // isAnimIng.
        AnimUtil.alpha(fragment.binding!!.headerLayout, 1f, 0f,
            {
                fragment.needHide = true
                fragment.updateAnimState()
            })
        AnimUtil.alpha(fragment.binding!!.bodyLayout, 1f, 0f,
            {
                fragment.resetAnimViews()
                fragment.isAnimIng = false
            })
    }
}
