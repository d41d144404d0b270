/*
 * View contract for the home screen; each callback has an empty default body, so implementers
 * override only the message, hot-space, story, node and banner updates they render.
 */
package app.home.listener

import app.view.BaseView
import com.evtatra.main.home.bean.HotBannerBean
import com.evtatra.main.home.bean.HotNodeBean
import com.evtatra.main.home.bean.HotSpaceBean
import com.evtatra.main.home.bean.RecommendStoryBean

interface HomeListener : BaseView {
    fun showMessage(msg: String) {}
    fun showHotSpace(any: HotSpaceBean) {}
    fun showRecommendStory(any: RecommendStoryBean) {}
    fun showHotNode(hotNodeBean: HotNodeBean) {}
    fun showHotBanners(any: List<HotBannerBean>) {}
}
