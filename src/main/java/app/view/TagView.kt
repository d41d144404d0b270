package app.view

import com.evtatra.main.request.bean.LatestNodelinkBean

/**
 * The search screen's recently linked nodes: the loaded tags, or the error text.
 */
interface TagView : BaseView {
    fun showTags(tags: List<LatestNodelinkBean.Tag>)
    fun showHistory(msg: String)
}
