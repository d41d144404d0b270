/*
 * Applies a follow result from the recommend fragment to one space row. Status 0 or 3 shows the
 * follow-request toast on the hosting activity and keeps the row as is. Other statuses are written
 * into the SpaceBean, the row at the given position is redrawn through spaceAdapter, and a
 * FollowEvent is posted on the default EventBus.
 */
package app.home.listeners

import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.follow.bean.FollowResult
import com.evtatra.main.home.RecommendFragment
import com.evtatra.main.home.bean.SpaceBean
import model.FollowEvent

class RecommendDorneLix(private val fragment: RecommendFragment, private val spaceBean: SpaceBean, private val position: Int) : ProgressCallback<FollowResult?> {
    override fun onSuccess(result: FollowResult?) {
        if (result?.followStatus == 0 || result?.followStatus == 3) {
            // private space: show the follow-request toast
            ToastUtils.showToastSafely(fragment.requireActivity(), fragment.getString(R.string.toast_private_request_follow))
        } else {
            spaceBean.followStatus = result?.followStatus!!
            fragment.spaceAdapter!!.notifyItemChanged(position)
            org.greenrobot.eventbus.EventBus.getDefault().post(FollowEvent())
        }
    }

    override fun onError(result: FollowResult?, value: Int, msg: String?) {
        // requireActivity throws if the fragment is detached when the error arrives.
        ToastUtils.showToastSafely(fragment.requireActivity(), msg ?: "")
    }
}
