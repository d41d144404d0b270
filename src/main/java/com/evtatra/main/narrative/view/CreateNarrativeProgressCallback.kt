/*
 * Handles the result of a request that returns a NarrativeBean, with behaviour chosen by type and
 * isDraft. On success, type 2 calls showLoading, turns on NewMineFragment's refresh flag, posts
 * IntHolder(1) to the default EventBus, shows the post-success toast and finishes the activity.
 * Other types only show the saved-draft toast, and only when isDraft is true.
 */
package com.evtatra.main.narrative.view

import app.common.callback.ProgressCallback
import app.holder.IntHolder
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.mine.NewMineFragment
import org.greenrobot.eventbus.EventBus

class CreateNarrativeProgressCallback(
    private val type: Int,
    private val activity: CreateNarrativeActivity,
    private val isDraft: Boolean
) :
    ProgressCallback<NarrativeBean?> {
    override fun onSuccess(bean: NarrativeBean?) {
        if (type == 2) {
            activity.showLoading()
            NewMineFragment.isRefreshEnabled = true
            EventBus.getDefault().post(IntHolder(1))
            val string = activity.getString(R.string.toast_post_success)
            ToastUtils.showToastSafely(activity, string)
            activity.finish()
        } else {
            if (isDraft) {
                val string = activity.getString(R.string.toast_saved_draft)
                ToastUtils.showToastSafely(activity, string)
            }
        }
    }

    override fun onError(o: NarrativeBean?, code: Int, message: String) {
        if (type == 2) {
            activity.showLoading()
        }
        // Every error shows the returned message, whatever the type.
        CreateNarrativeActivity.showErrorToast(activity, message)
    }
}
