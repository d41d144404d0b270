package com.evtatra.main.friends.bean

import com.evtatra.main.explore.request.Statistics

/**
 * A friend's profile as the friend info screen shows it. subjectType 1 means the friendship came
 * from an application, any other value from a mobile number.
 */
data class FriendInfoBean(
    var friendId: String? = null,
    var nickName: String? = null,
    var spaceId: String = "",
    var friendRemark: String? = null,
    var headSculpture: String? = null,
    var email: String? = null,
    var friendLinkTotal: Int = 0,
    var spaceTotal: Int = 0,
    var isFriend: Boolean = false,
    var subjectType: Int = 0,
    var statistics: Statistics? = null
)
