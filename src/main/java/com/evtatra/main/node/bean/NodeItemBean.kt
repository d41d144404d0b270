package com.evtatra.main.node.bean

/**
 * One node of a theme group: its name, cover (nodeUrl) and clientType (1 marks a 3D model).
 */
data class NodeItemBean(
    var nodeName: String? = null,
    var nodeUrl: String? = null,
    var clientType: Int = 0,
    var id: String? = null
)
