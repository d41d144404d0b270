/*
 * Delivers a NoticeBean to a weakly held view that implements MessageListener, ending its loading
 * state first.
 */
package message.presenter

import app.message.callback2.MessageListener
import app.request.MessageCallback
import app.view.BaseView
import com.evtatra.main.message.bean.NoticeBean
import java.lang.ref.WeakReference

class NoticeListCallback(val viewRef: WeakReference<BaseView>) : MessageCallback {
    override fun onSuccess(result: Any?) {
        val view = viewRef.get()
        if (view != null) {
            view.hideLoading()
            // A null result is passed on as null, so the view receives an empty notice. A result
            // that is not a NoticeBean throws ClassCastException.
            if (result == null) {
                (view as MessageListener).onNoticeReceived(null)
            } else {
                (view as MessageListener).onNoticeReceived(result as NoticeBean)
            }
        }
    }

    override fun onFailed(code: Int, msg: String) {
        val view = viewRef.get()
        // Once the view has been collected, the failure is silently dropped.
        if (view != null) {
            (view as MessageListener).hideLoading()
            view.onErrorMessage(msg)
        }
    }

}
