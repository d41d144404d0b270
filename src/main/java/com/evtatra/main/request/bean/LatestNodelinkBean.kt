package com.evtatra.main.request.bean

/**
 * The latest nodes and links the user touched; Tag is one of them, shown by its node name among
 * the recent searches.
 */
class LatestNodelinkBean {

    data class Tag(
        var nodeName: String = ""
    )
}
