package h9

import callback.LinkDetailCallback
import com.evtatra.main.friends.bean.FriendInfoBean
import r9.FriendInfoLoadListener

/**
 * Passes the answer to a friend-profile request on to the load listener.
 */
class ApiCallback(val listener: FriendInfoLoadListener) : LinkDetailCallback<FriendInfoBean> {
    override fun succeed(data: FriendInfoBean) {
        listener.onLoaded(data)
    }

    override fun failed(message: String?) {
        listener.onFailed(message)
    }
}
