/*
 * Value key for an item that is equal to another only when type, id and extra all match.
 */
package app.item

import viewer.MediaItem2

class ItemKey(
    val type: Int,
    val id: Long,
    val extra: MediaItem2?
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemKey) return false
        if (type != other.type) return false
        if (id != other.id) return false
        if (extra != other.extra) return false
        return true
    }

    override fun hashCode(): Int {
        // For type 2, id 5 and a null extra: 2, then 31*2+5=67, then 31*67+0=2077.
        var result = type
        result = 31 * result + id.hashCode()
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Item(type=$type, id=$id, extra=$extra)"
    }
}
