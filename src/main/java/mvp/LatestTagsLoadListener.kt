package mvp

import app.view.BaseView
import app.view.TagView
import com.evtatra.main.request.bean.LatestNodelinkBean

/**
 * Hands the recently linked nodes to the search screen (which must be a TagView), or the error.
 */
class LatestTagsLoadListener(val view: BaseView) {
    fun onLoaded(tags: List<LatestNodelinkBean.Tag>) {
        view.hideLoading()
        (view as TagView).showTags(tags)
    }

    fun onFailed(msg: String) {
        view.hideLoading()
        (view as TagView).showHistory(msg)
    }
}
