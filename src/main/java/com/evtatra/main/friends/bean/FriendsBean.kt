package com.evtatra.main.friends.bean

/**
 * One friend, or one friend application in the notice list. applyModel 2 marks an application the
 * user received; applyFlag 2 is agreed and 3 refused; readFlag 2 is read.
 */
data class FriendsBean(
    var friendUserId: String? = null,
    var nickName: String? = null,
    var friendRemark: String? = null,
    var headSculpture: String? = null,
    var nodeCount: Int = 0,
    var linkCount: Int = 0,
    var outLinkCount: Int = 0,
    var applyId: String? = null,
    var remark: String? = null,
    var applyModel: Int = 0,
    var applyFlag: Int = 0,
    var readFlag: Int = 0
)
