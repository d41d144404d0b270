/*
 * Handles a follow request for FollowMessageActivity. On success the message list is always
 * reloaded, and statuses 0 or 3 also show the private-account request toast. Errors show the error
 * message.
 */
package dornelix

import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.follow.bean.FollowResult
import com.evtatra.main.follow.view.FollowMessageActivity

/**
 * 私密账号关注回调
 */
class PrivateDorneLix(private val activity: FollowMessageActivity) : ProgressCallback<FollowResult?> {

    override fun onSuccess(result: FollowResult?) {
        activity.loadFollowMessages()
        // A null result only triggers the reload, without a toast.
        if (result != null && result.followStatus == 0 || result != null && result.followStatus == 3) {
            ToastUtils.showToastSafely(activity, activity.getString(R.string.toast_private_request_follow))
        }
    }

    override fun onError(result: FollowResult?, code: Int, msg: String?) {
        ToastUtils.showToastSafely(activity, msg ?: "")
    }
}
