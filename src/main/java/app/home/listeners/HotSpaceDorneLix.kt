/*
 * Applies the result of a follow request made from HotSpaceActivity to one list row. A
 * followStatus of 0 or 3 only shows the follow-request toast and leaves the row unchanged. Any
 * other status is written into the SpaceBean, the adapter redraws the row at the stored position,
 * and a FollowEvent is posted on the default EventBus. Errors show the message, or an empty toast
 * when it is null.
 */
package app.home.listeners

import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.follow.bean.FollowResult
import com.evtatra.main.home.HotSpaceActivity
import com.evtatra.main.home.bean.SpaceBean
import model.FollowEvent

/**
 * 热门空间关注回调
 */
class HotSpaceDorneLix(
    private val activity: HotSpaceActivity,
    private val spaceBean: SpaceBean,
    private val position: Int
) : ProgressCallback<FollowResult?> {
    override fun onSuccess(result: FollowResult?) {
        val isPrivate = result?.followStatus == 0
        // why: 私密空间需提示请求关注
        if (isPrivate || result?.followStatus == 3) {
            ToastUtils.showToastSafely(activity, activity.getString(R.string.toast_private_request_follow))
        } else {
            // The bean is updated before notifyItemChanged so the rebound row shows the new
            // status.
            spaceBean.followStatus = result?.followStatus!!
            activity.hotSpaceAdapter!!.notifyItemChanged(position)
            org.greenrobot.eventbus.EventBus.getDefault().post(FollowEvent())
        }
    }

    override fun onError(result: FollowResult?, value: Int, msg: String?) {
        ToastUtils.showToastSafely(activity, msg ?: "")
    }
}
