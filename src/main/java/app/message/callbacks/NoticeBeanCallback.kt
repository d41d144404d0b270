/*
 * Forwards NoticeBean results, null included, to a NoticeListCallback; errors reach onFailed with
 * their code only when the message is non-null.
 */
package app.message.callbacks

import com.evtatra.main.message.bean.NoticeBean
import app.common.callback.ProgressCallback
import message.presenter.NoticeListCallback

class NoticeBeanCallback(
    private val target: NoticeListCallback
) : ProgressCallback<NoticeBean?> {

    override fun onSuccess(response: NoticeBean?) {
        this.target.onSuccess(response)
    }

    override fun onError(response: NoticeBean?, errorCode: Int, msg: String?) {
        msg?.let {
            this.target.onFailed(errorCode, it)
        }
    }
}
