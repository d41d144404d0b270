package jb

import com.evtatra.main.friends.bean.FriendInfoBean
import com.evtatra.main.friends.bean.FriendsBean
import com.evtatra.main.request.bean.UserBean

/**
 * What the friend screens show for the friend requests. Each screen overrides the calls it shows;
 * the rest do nothing.
 */
interface FriendApplicationView {
    fun showLoadingView() {}

    fun hideLoadingView() {}

    fun showMessage(msg: String) {}

    /** The friend request was sent. */
    fun onAddFriendSuccess() {}

    /** A friend request was accepted or refused. */
    fun onApplyResult() {}

    fun showFriendInfo(bean: FriendInfoBean) {}

    fun onFriendInfo(bean: FriendInfoBean) {}

    fun showFriends(beans: List<FriendsBean>) {}

    fun onFriendsLoaded(beans: List<FriendsBean>) {}

    fun showFriendList(beans: List<FriendsBean>) {}

    fun showUsers(beans: List<UserBean>) {}

    fun onUsersLoaded(beans: List<UserBean>) {}

    fun onEmptyResult() {}

    fun onLoadEmpty() {}

    fun onNoData() {}

    fun refreshEmptyView() {}

    fun onLoadFinished() {}

    fun onDeleteSuccess() {}

    fun onFriendRemoved() {}
}
