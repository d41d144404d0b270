/*
 * Reacts to a follow request for FollowMessageActivity: success reloads the message list whatever
 * the result holds, and failure shows the error message as a toast.
 */
package dornelix

import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.follow.bean.FollowResult
import com.evtatra.main.follow.view.FollowMessageActivity

/**
 * 关注操作回调
 */
class FollowResultCallback(private val activity: FollowMessageActivity) : ProgressCallback<FollowResult?> {

    override fun onSuccess(result: FollowResult?) {
        activity.loadFollowMessages()
    }

    override fun onError(result: FollowResult?, code: Int, msg: String?) {
        // A null msg becomes an empty string before the toast is shown.
        ToastUtils.showToastSafely(activity, msg ?: "")
    }
}
