package app.listener

import app.common.callback.StringCallback
import com.evtatra.main.base.BaseMVPActivity
import com.evtatra.main.message.bean.MessageMarkBean

/**
 * Hands the unread message marks to the screen; a failure leaves its dots as they are.
 */
class MessageMarkCallback(private val activity: BaseMVPActivity<*, *>) : StringCallback<MessageMarkBean> {
    override fun onSuccess(data: MessageMarkBean?) {
        activity.onMessageMark(data)
    }

    override fun onFailure(msg: String?) {}
}
