/*
 * Result callback for a follow request on one space row. A follow status of 0 or 3 shows a toast
 * and leaves the row unchanged; any other status is written to the bean, and only that row is
 * redrawn.
 */
package app.search.callback

import android.app.Activity
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.follow.bean.FollowResult
import com.evtatra.main.home.bean.SpaceBean
import com.evtatra.main.search.activity.SearchSpaceFragment

class SpaceDorneLix(
    private val fragment: SearchSpaceFragment,
    private val bean: SpaceBean,
    private val position: Int
) : ProgressCallback<FollowResult?> {

    override fun onSuccess(data: FollowResult?) {
        val isPrivateFollow = data != null && data.getFollowStatus() == 0
        val isRequested = data != null && data.getFollowStatus() == 3

        // For example, a status of 1 skips the toast, sets followStatus to 1 and calls
        // notifyItemChanged(position).
        if (isPrivateFollow || isRequested) {
            ToastUtils.showToastSafely(fragment.requireActivity(), fragment.getString(R.string.toast_private_request_follow))
        } else {
            val status = data?.getFollowStatus()!!
            bean.followStatus = status
            fragment.adapter!!.notifyItemChanged(position)
        }
    }

    /**
     * An error only shows the message as a toast, with an empty string when the message is null.
     */
    override fun onError(data: FollowResult?, errorCode: Int, message: String?) {
        ToastUtils.showToastSafely(fragment.getContext() as Activity, message.orEmpty())
    }
}
