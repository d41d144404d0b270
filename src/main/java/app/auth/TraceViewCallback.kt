/*
 * Passes a tag-list result to a view that must be a non-null TagView: loading is hidden, then the
 * tags are shown, or the error message goes to showHistory.
 */
package app.auth

import net.ResultCallback
import app.view.BaseView
import app.view.TagView
import com.evtatra.main.request.bean.LatestNodelinkBean

class TraceViewCallback(val view: BaseView?) : ResultCallback {

    override fun onSuccess(o: Any) {
        (view as TagView).apply {
            hideLoading()
            showTags(o as List<LatestNodelinkBean.Tag>)
        }
    }

    override fun onError(msg: String) {
        (view as TagView).apply {
            hideLoading()
            showHistory(msg)
        }
    }
}
