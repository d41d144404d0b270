package com.evtatra.main.explore.request

/**
 * One row of the explore-more grid: up to three nodes and the row's layout type (1 large card on
 * the left, 2 large card on the right, anything else three equal tiles).
 */
data class SplicingData(
    var type: Int = 0,
    var newNodeList: MutableList<Node>? = null
)
