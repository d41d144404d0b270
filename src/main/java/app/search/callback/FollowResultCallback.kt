package app.search.callback

import android.app.Activity
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.follow.bean.FollowResult
import com.evtatra.main.home.bean.SpaceBean
import com.evtatra.main.search.activity.NewSpaceAbstractLayout

/**
 * Applies a follow result to one space row in the search list. It needs layout.context to be an
 * Activity, since both paths cast it to show a toast.
 */
class FollowResultCallback(
    private val layout: NewSpaceAbstractLayout,
    private val spaceBean: SpaceBean,
    private val position: Int
) : ProgressCallback<FollowResult?> {
    override fun onSuccess(data: FollowResult?) {
        // Status 0 or 3 shows the private-request toast and leaves the bean and row unchanged.
        if (data?.followStatus == 0 || data?.followStatus == 3) {
            ToastUtils.showToastSafely(
                layout.context as Activity,
                layout.context.getString(R.string.toast_private_request_follow)
            )
        } else {
            // Only this row is redrawn, so position must still index spaceBean in searchAdapter.
            spaceBean.followStatus = data?.followStatus!!
            layout.searchAdapter!!.notifyItemChanged(position)
        }
    }

    /**
     * A null message falls back to an empty string.
     */
    override fun onError(data: FollowResult?, code: Int, msgs: String?) {
        ToastUtils.showToastSafely(layout.context as Activity, msgs ?: "")
    }
}
