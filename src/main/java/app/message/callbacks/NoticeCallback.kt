/*
 * Forwards notice results to a MessageViewCallback, putting a new MessageNoticeBean() in place of
 * a null body; failure text is forwarded only when it is non-null.
 */
package app.message.callbacks

import com.evtatra.main.message.bean.MessageNoticeBean
import app.common.callback.StringCallback
import message.presenter.MessageViewCallback

class NoticeCallback(
    private val target: MessageViewCallback
) : StringCallback<MessageNoticeBean?> {

    override fun onSuccess(response: MessageNoticeBean?) {
        this.target.onSuccess(response ?: MessageNoticeBean())
    }

    override fun onFailure(response: String?) {
        response?.let {
            this.target.onFailed(it)
        }
    }
}
