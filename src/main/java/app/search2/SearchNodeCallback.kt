/*
 * Receives the search reply for one query. Success stores the list as the controller's results,
 * with null becoming empty, and refreshes the popup through handleQuery. Failure logs, and only
 * with a non-null message shows a toast and refreshes too.
 */
package app.search2

import android.app.Activity
import app.common.callback.ProgressCallback
import app.log.Logger
import app.log.ToastUtils
import com.evtatra.main.request.bean.SearchBean

class SearchNodeCallback(
    val controller: SearchController,
    val query: String
) : ProgressCallback<List<SearchBean>?> {
    override fun onSuccess(o: List<SearchBean>?) {
        controller.results = mutableListOf()
        controller.results = (o ?: ArrayList()) as MutableList<SearchBean>
        SearchController.handleQuery(controller, query)
    }

    override fun onError(o: List<SearchBean>?, code: Int, msg: String?) {
        Logger.error("searchNode failed:$msg")
        if (msg != null) {
            ToastUtils.showToastSafely(controller.context as Activity, msg)
            SearchController.handleQuery(controller, query)
        }
    }
}
