package callback

import app.common.callback.StringCallback
import com.evtatra.main.request.bean.LatestNodelinkBean
import mvp.LatestTagsLoadListener

/**
 * Passes the answer to the recently-linked-nodes request on to the load listener; a null list
 * counts as empty.
 */
class LatestTagsCallback(val listener: LatestTagsLoadListener) : StringCallback<List<LatestNodelinkBean.Tag>?> {
    override fun onSuccess(data: List<LatestNodelinkBean.Tag>?) {
        listener.onLoaded(data ?: emptyList())
    }

    override fun onFailure(msg: String?) {
        listener.onFailed(msg ?: "")
    }
}
