/*
 * Screen contract for the explore list: receives either a loaded ExploreList or an error message.
 */
package app.explore.callback

import app.view.BaseView
import com.evtatra.main.explore.request.ExploreList

interface ExploreView:BaseView {
    /**
     * 展示内容列表
     */
    fun showExploreList(exploreList: ExploreList)

    /**
     * 展示错误信息
     * @param msg
     */
    fun showError(msg: String)
}
