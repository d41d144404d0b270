package com.evtatra.main.node.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A named group of theme nodes. Its row layout follows the number of nodes: 1 one large card,
 * 2 two cards side by side, 3 or more a banner of the first three.
 */
data class NodeGroupBean(
    var nodeGroupName: String? = null,
    var nodeList: MutableList<NodeItemBean>? = null,
    var id: String = ""
) : MultiItemEntity {

    override val itemType: Int
        get() = when (nodeList?.size ?: 0) {
            0, 1 -> 1
            2 -> 2
            else -> 3
        }
}
