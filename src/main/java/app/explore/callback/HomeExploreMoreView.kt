/*
 * Screen contract for extra explore content: receives a HomeExploreMoreBean, possibly null, or an
 * error message.
 */
package app.explore.callback

import app.view.BaseView
import com.evtatra.main.explore.request.HomeExploreMoreBean

interface HomeExploreMoreView:BaseView {
    /**
     * 展示更多内容列表
     */
    fun showMore(toyInfo: HomeExploreMoreBean?)

    /**
     * 展示错误信息
     * @param msg
     */
    fun showError(msg: String)
}
