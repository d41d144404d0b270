package r9

import com.evtatra.main.friends.bean.FriendInfoBean
import jb.FriendApplicationView
import java.lang.ref.WeakReference

/**
 * Hands a loaded friend profile to the screen, if it is still there.
 */
class FriendInfoLoadListener(val viewRef: WeakReference<FriendApplicationView>) {
    fun onLoaded(bean: FriendInfoBean) {
        val view = viewRef.get() ?: return
        view.hideLoadingView()
        view.showFriendInfo(bean)
    }

    fun onFailed(message: String?) {
        val view = viewRef.get() ?: return
        view.hideLoadingView()
        view.showMessage(message ?: "")
    }
}
