/*
 * Handles the result of a follow or unfollow request for SpaceActivity. For type 1 or 2, a
 * returned status of 0 or 3 only shows the private-request toast. Any other result stores the new
 * status on the activity's space data, redraws the follow button and posts a FollowEvent. Errors
 * show the message, or an empty toast when it is null.
 */
package com.evtatra.main.mine

import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.follow.bean.FollowResult
import model.FollowEvent
import org.greenrobot.eventbus.EventBus

class DorneLix(
    private val type: Int,
    private val activity: SpaceActivity
) : ProgressCallback<FollowResult> {


    override fun onSuccess(result: FollowResult?) {
        if (((type == 1 || type == 2) &&
                    (result?.followStatus == 0 || result?.followStatus == 3))
        ) {
            //请求关注
            val string = activity.getString(R.string.toast_private_request_follow)
            ToastUtils.showToast(activity, string)
        } else {
            //关注、取消关注成功
            activity.spaceBean?.followStatus = result?.followStatus!!
            activity.updateFollowButton()
            // Posted only after the local status and the button have been updated.
            EventBus.getDefault().post(FollowEvent())
        }
    }

    override fun onError(result: FollowResult?, errorCode: Int, message: String?) {
        ToastUtils.showToast(activity, message ?: "")
    }
}
