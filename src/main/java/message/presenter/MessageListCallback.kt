/*
 * Delivers a MessageBean result to a weakly held view that implements MessageListener, ending its
 * loading state first. After the view has been collected, results and failures are dropped.
 */
package message.presenter

import app.message.callback2.MessageListener
import app.request.MessageCallback
import app.view.BaseView
import com.evtatra.main.message.bean.MessageBean
import java.lang.ref.WeakReference

class MessageListCallback(val viewRef: WeakReference<BaseView>) : MessageCallback {
    override fun onSuccess(result: Any?) {
        val view = viewRef.get()
        if (view != null) {
            view.hideLoading()
            // A null result still triggers hideLoading but skips onMessageReceived. A
            // non-MessageBean result throws ClassCastException.
            if (result != null) {
                (view as MessageListener).onMessageReceived(result as MessageBean)
            }
        }
    }

    override fun onFailed(code: Int, msg: String) {
        val view = viewRef.get()
        if (view != null) {
            (view as MessageListener).hideLoading()
            // The cast on the line above lets this call reach onErrorMessage through
            // MessageListener.
            view.onErrorMessage(msg)
        }
    }

}
