package com.evtatra.main.follow.bean

/**
 * One page of a follow search: the rows in data.
 */
data class FollowBean(
    var data: MutableList<FollowItemBean>? = null
)
