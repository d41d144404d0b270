/*
 * Adapts the recommended-story request to the story query callback: non-null data goes to
 * onResult, and an error with a message goes to onFailure, its code discarded.
 */
package app.home.callback

import app.common.callback.ProgressCallback
import com.evtatra.main.home.bean.RecommendStoryBean
import home.HomeResultCallbacks

class RecommendStoryGridCallback (private val callback: HomeResultCallbacks.QueryStoryCallback)
    :ProgressCallback<RecommendStoryBean>{
    override fun onSuccess(t: RecommendStoryBean?) {
        t?.let {
            this.callback.onResult(it)
        }
    }

    override fun onError(data: RecommendStoryBean?, code: Int, msg: String?) {
        msg?.let {
            this.callback.onFailure(it)
        }
    }
}
