package r9

import com.evtatra.main.request.bean.TraceMomentBean
import jb.TraceMomentView
import java.lang.ref.WeakReference

/**
 * Hands a loaded trace moment to the screen, if it is still there, or the error message.
 */
class TraceMomentLoadListener(val viewRef: WeakReference<TraceMomentView>) {
    fun onLoaded(data: TraceMomentBean) {
        val view = viewRef.get() ?: return
        view.hideLoadingView()
        view.onTraceMomentLoaded(data)
    }

    fun onFailed(message: String?) {
        val view = viewRef.get() ?: return
        view.hideLoadingView()
        view.showToast(message ?: "")
    }
}
