package r9

import com.evtatra.main.friends.bean.FriendsBean
import jb.FriendApplicationView
import java.lang.ref.WeakReference

/**
 * Hands the loaded friend notices to the screen, if it is still there.
 */
class FriendNoticeLoadListener(val viewRef: WeakReference<FriendApplicationView>) {
    fun onLoaded(beans: List<FriendsBean>) {
        val view = viewRef.get() ?: return
        view.hideLoadingView()
        view.showFriendList(beans)
        if (beans.isEmpty()) {
            view.refreshEmptyView()
        }
    }

    fun onFailed(message: String?) {
        val view = viewRef.get() ?: return
        view.hideLoadingView()
        view.showMessage(message ?: "")
    }
}
