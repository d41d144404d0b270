/*
 * Adapts a ProgressCallback to MessageListCallback: success passes the bean through, null
 * included. An error is forwarded with its code only when it has a message, so an error with a
 * null msg is dropped.
 */
package app.message.callbacks

import com.evtatra.main.message.bean.MessageBean
import app.common.callback.ProgressCallback
import message.presenter.MessageListCallback

class MessageBeanCallback(
    private val target: MessageListCallback
) : ProgressCallback<MessageBean?> {

    override fun onSuccess(response: MessageBean?) {
        this.target.onSuccess(response)
    }

    override fun onError(response: MessageBean?, errorCode: Int, msg: String?) {
        msg?.let {
            this.target.onFailed(errorCode, it)
        }
    }
}
