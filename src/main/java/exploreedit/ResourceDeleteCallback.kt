package exploreedit

import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.explore.activity.ExploreEditActivity

/**
 * Answer of deleting a resource of the edited article: the picture list is shown again, or the
 * error.
 */
class ResourceDeleteCallback(val activity: ExploreEditActivity) : ProgressCallback<String> {
    override fun onSuccess(data: String?) {
        activity.hideLoading()
        activity.photoAdapter?.notifyDataSetChanged()
    }

    override fun onError(data: String?, code: Int, msg: String?) {
        activity.hideLoading()
        if (!msg.isNullOrEmpty()) ToastUtils.showToastSafely(activity, msg)
    }
}
