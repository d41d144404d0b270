/*
 * Connects a recommended-story request to the recommend-story result callback; nothing is
 * delivered for a null body, and an error is forwarded only as its non-null message.
 */
package app.home.callback

import app.common.callback.ProgressCallback
import com.evtatra.main.home.bean.RecommendStoryBean
import home.HomeResultCallbacks

class RecommendStoryListCallback(private val callback: HomeResultCallbacks.RecommendStoryResultCallback)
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
