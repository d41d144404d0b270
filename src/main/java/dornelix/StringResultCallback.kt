/*
 * Treats any string response as success by reloading FollowMessageActivity's messages. On failure
 * it shows the error message as a toast.
 */
package dornelix

import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.follow.view.FollowMessageActivity

/**
 * 处理请求的结果
 */
class StringResultCallback(private val activity: FollowMessageActivity) : ProgressCallback<String?> {
    override fun onSuccess(result: String?) {
        activity.loadFollowMessages()
    }

    override fun onError(result: String?, code: Int, msg: String?) {
        ToastUtils.showToastSafely(activity, msg ?: "")
    }
}
