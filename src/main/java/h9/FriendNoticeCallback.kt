package h9

import com.alibaba.fastjson.JSON
import com.evtatra.libray.http.OriginalModel
import com.evtatra.main.friends.bean.FriendsBean
import io.reactivex.functions.Consumer
import r9.FriendNoticeLoadListener

/**
 * Parses the answer to a friend-notice request (a JSON array of notices) for the load listener; a
 * code other than 200 passes the server's message on.
 */
class FriendNoticeCallback(val listener: FriendNoticeLoadListener) : Consumer<OriginalModel> {
    override fun accept(model: OriginalModel) {
        if (model.code == 200) {
            val result = model.result
            val beans = if (result.isNullOrEmpty()) emptyList() else JSON.parseArray(result, FriendsBean::class.java)
            listener.onLoaded(beans)
        } else {
            listener.onFailed(model.msg)
        }
    }
}
