/*
 * Works like SelectCallback, but success calls onDismiss only when data is non-null, and failure
 * shows msg through showMessage. A collected screen turns both paths into no-ops.
 */
package app.select.callback

import app.request.MessageCallback
import app.select.SelectListener
import app.view.BaseView
import java.lang.ref.WeakReference

class SelectCompleteCallback(private val reference: WeakReference<BaseView>):MessageCallback {
    override fun onSuccess(data: Any?) {
        reference.get()?.apply{
            showLoading()
            data?.let{
                (this as SelectListener).onDismiss()
            }
        }
    }

    override fun onFailed(code: Int, msg: String){
        reference.get()?.apply{
            (this as SelectListener).showLoading()
            showMessage(msg)
        }
    }
}
