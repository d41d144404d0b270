/*
 * On success, toasts the message_marked_toast string on the activity and posts a CountItem built
 * from type; failure does nothing.
 */
package app.message.callback

import app.common.callback.StringCallback
import org.greenrobot.eventbus.EventBus
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.message.InteractionMessageActivity
import model2.CountItem

class MarkReadCallback(val activity: InteractionMessageActivity) : StringCallback<String> {
    /**
     * Fixed at 2, this is the only value ever sent in CountItem.
     */
    val type = 2

    override fun onSuccess(success: String?) {
        // Show success toast
        activity.let {
            ToastUtils.showToastSafely(
                it,
                it.resources.getString(R.string.message_marked_toast)
            )
        }
        EventBus.getDefault().post(CountItem(type))

    }

    override fun onFailure(errorMessage: String?) {
    }
}
