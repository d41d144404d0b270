/*
 * Forwards a recommended-story response to a story callback, dropping null bodies and passing
 * errors on only as their message string.
 */
package app.home.callback

import app.common.callback.ProgressCallback
import com.evtatra.main.home.bean.RecommendStoryBean
import home.StoryCallback

class RecommendStoryCallback(private val callback: StoryCallback)
    :ProgressCallback<RecommendStoryBean>{
    override fun onSuccess(t: RecommendStoryBean?) {
        t?.let {
            this.callback.onResult(it)
        }
    }

    /**
     * Failures without a message are not reported.
     */
    override fun onError(data: RecommendStoryBean?, code: Int, msg: String?) {
        msg?.let {
            this.callback.onFailure(it)
        }
    }
}
