/*
 * Passes MessageCallback results to a weakly held screen and does nothing once the screen is gone.
 * The screen must implement SelectListener or the casts throw; success passes non-null data as a
 * SelectBean, failure shows a warning.
 */
package app.select.callback

import app.request.MessageCallback
import app.select.SelectListener
import app.view.BaseView
import com.evtatra.main.select.bean.SelectBean
import java.lang.ref.WeakReference

class SelectCallback(private val reference: WeakReference<BaseView>):MessageCallback {
    override fun onSuccess(data: Any?) {
        reference.get()?.apply{
            showLoading()
            data?.let{
                (this as SelectListener).onSelected(it as SelectBean)
            }
        }
    }

    override fun onFailed(code: Int, msg: String){
        reference.get()?.apply{
            (this as SelectListener).showLoading()
            showWarning(msg)
        }
    }
}
