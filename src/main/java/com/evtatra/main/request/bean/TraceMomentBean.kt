package com.evtatra.main.request.bean

/**
 * A moment of the trace as the server returns it: its blocks, in order.
 */
data class TraceMomentBean(
    var nodeList: MutableList<SpatialPatchListBean>? = null
)
