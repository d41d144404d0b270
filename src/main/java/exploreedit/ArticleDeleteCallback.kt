package exploreedit

import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.explore.activity.ExploreEditActivity
import model2.IndexItem
import org.greenrobot.eventbus.EventBus

/**
 * Answer of deleting an article whose content was cleared: the node's articles reload and the
 * editor closes; a failure shows the error.
 */
class ArticleDeleteCallback(val activity: ExploreEditActivity) : ProgressCallback<String> {
    override fun onSuccess(data: String?) {
        EventBus.getDefault().post(IndexItem(1))
        activity.finish()
    }

    override fun onError(data: String?, code: Int, msg: String?) {
        if (!msg.isNullOrEmpty()) ToastUtils.showToastSafely(activity, msg)
    }
}
