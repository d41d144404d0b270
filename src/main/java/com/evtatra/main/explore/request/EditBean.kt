package com.evtatra.main.explore.request

/**
 * Posted on the event bus when a node is renamed in the edit sheet: the node, its space, the new
 * name and the cover and content it keeps. nodeType names the kind of edit ("node_text").
 */
data class EditBean(
    var isNodeDialog: Boolean = false,
    var spaceId: String? = null,
    var nodeId: String? = null,
    var coverUrl: String? = null,
    var nodeName: String? = null,
    var content: String? = null,
    var nodeType: String? = null
)
