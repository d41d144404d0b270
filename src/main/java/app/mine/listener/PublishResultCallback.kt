/*
 * Receives the result of the publish update and reacts the same way as DeleteResultCallback. An
 * error becomes a toast, using an empty string when no message comes. Success flags the mine page
 * for refresh and posts IntHolder(1) on the default EventBus.
 */
package app.mine.listener

import android.app.Activity
import app.common.callback.ProgressCallback
import app.holder.IntHolder
import app.log.ToastUtils
import com.evtatra.main.home.bean.NarrativeBean
import com.evtatra.main.mine.NewMineFragment
import com.evtatra.main.mine.StoryView

class PublishResultCallback(private val view: StoryView) : ProgressCallback<NarrativeBean> {
    override fun onError(data: NarrativeBean?, code: Int, errorMsg: String?) {
        ToastUtils.showToastSafely(view.context as Activity, errorMsg ?: "")
    }

    override fun onSuccess(data: NarrativeBean?) {
        NewMineFragment.isRefreshEnabled = true
        org.greenrobot.eventbus.EventBus.getDefault().post(IntHolder(1))
    }
}
