/*
 * Relays a notice result or error to the view, which must implement MessageListener. The view is
 * held strongly, so it remains reachable for as long as this callback is.
 */
package message.presenter

import app.message.callback2.MessageListener
import app.request.ResultCallback
import app.view.BaseView
import com.evtatra.main.message.bean.MessageNoticeBean

class MessageViewCallback (val view: BaseView) : ResultCallback {
    override fun onFailed(msg: String) {
        (view as MessageListener).hideLoading()
        view.onInfoMessage(msg)
    }

    override fun onSuccess(result: Any) {
        (view as MessageListener).hideLoading()
        view.onMessageNoticeReceived(result as MessageNoticeBean)
    }
}
