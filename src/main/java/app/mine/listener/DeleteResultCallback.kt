/*
 * Receives the result of the removal request. An error is shown as a toast, using an empty string
 * when no message comes. On success the mine page is flagged for refresh and IntHolder(1) is
 * posted on the default EventBus.
 */
package app.mine.listener

import android.app.Activity
import app.common.callback.ProgressCallback
import app.holder.IntHolder
import app.log.ToastUtils
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.mine.StoryView

class DeleteResultCallback(private val view: StoryView) : ProgressCallback<String> {
    override fun onError(data: String?, code: Int, errorMsg: String?) {
        // The cast throws if the view's context is not an Activity.
        ToastUtils.showToastSafely(view.context as Activity, errorMsg ?: "")
    }

    override fun onSuccess(data: String?) {
        NewMineFragment.isRefreshEnabled = true
        org.greenrobot.eventbus.EventBus.getDefault().post(IntHolder(1))
    }
}
