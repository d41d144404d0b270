package com.evtatra.main.node.bean

/**
 * The node groups of a theme, as the theme node screen loads them.
 */
data class NodeBean(
    var data: MutableList<NodeGroupBean>? = null
)
