/*
 * Reports the outcome of a message request to a view held by a weak reference. If the view has
 * been collected, both callbacks do nothing.
 */
package message.presenter

import app.message.callback2.MessageListener
import app.request.MessageCallback
import app.view.BaseView
import java.lang.ref.WeakReference

class ContentCallback(val viewRef: WeakReference<BaseView>) : MessageCallback {
    override fun onSuccess(result: Any?) {
        val view = viewRef.get()
        if (view != null) {
            // hideLoading runs on every success, but onConnectionClosed runs only for a non-null
            // result.
            view.hideLoading()
            if (result != null) {
                (view as MessageListener).onConnectionClosed()
            }
        }
    }

    override fun onFailed(code: Int, msg: String) {
        val view = viewRef.get()
        // The view must implement MessageListener, because the cast also gives access to
        // onSystemMessage.
        if (view != null) {
            (view as MessageListener).hideLoading()
            view.onSystemMessage(msg)
        }
    }

}
