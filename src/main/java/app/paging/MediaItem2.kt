/*
 * Describes one media entry for the viewer, exposing itemId as the ViewerItem id and deriving the
 * view type from type and subsampling.
 */
package app.paging

import viewer.ViewerItem

data class MediaItem2(
        val itemId: Long,
        val url: String,
        val type: String = "3",
        val subsampling: Boolean = false,
        val desc: String = "[$itemId] Caption or other information for this picture [$itemId]",
        val duration: Long = 0,
        val resourceName: String? = null,
        val imageWidth: Int = 0,
        val imageHeight: Int = 0,
        val resourceSize: Int = 0
) : ViewerItem {
    override val id: Long
        get() = itemId

    /**
     * Type "2" gives view type 3; any other type gives 2 with subsampling and 1 without, so the
     * default "3" yields 1.
     */
    override val itemType: Int
        get() = when (type) {
            "2" -> {
                3
            }
            else -> if (subsampling) 2 else 1
        }

    override fun toString(): String {
        return "MyData(id=$itemId, url=$url, type=$type, subsampling=$subsampling, desc=$desc, duration=$duration, resourceName=$resourceName, imageWith=$imageWidth, imageHeight=$imageHeight, resourceSize=$resourceSize)"
    }

}
