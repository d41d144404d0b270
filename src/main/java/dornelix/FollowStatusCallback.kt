/*
 * Applies a follow-status response to one row of TabFollowFragment's list. Statuses 0 and 3 only
 * show the private-account request toast. Any other status updates the bean's eachFollow flag and
 * redraws the row at the position given at construction.
 */
package dornelix

import android.view.View
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.follow.bean.FollowItemBean
import com.evtatra.main.follow.bean.FollowResult
import com.evtatra.main.follow.view.TabFollowFragment

class FollowStatusCallback(
    private val fragment: TabFollowFragment,
    private val bean: FollowItemBean,
    private val position: Int
) : ProgressCallback<FollowResult?> {
    override fun onSuccess(result: FollowResult?) {
        // A null result changes nothing and shows no toast.
        if (result == null) return
        if (result != null && result.followStatus == 0 || result != null && result.followStatus == 3) {
            ToastUtils.showToastSafely(
                fragment.requireActivity(),
                fragment.getString(R.string.toast_private_request_follow)
            )
        } else {
            // eachFollow becomes 1 only for status 2, so status 1, for example, gives 0.
            bean.eachFollow = if (result?.followStatus!! == 2) 1 else 0
            fragment.mFollowItemAdapter.notifyItemChanged(position)
            if (fragment.mFollowItemAdapter.itemCount == 0) {
                fragment.binding!!.recyclerView.visibility = View.GONE
                fragment.binding!!.emptyLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onError(result: FollowResult?, code: Int, msg: String?) {
    }
}
