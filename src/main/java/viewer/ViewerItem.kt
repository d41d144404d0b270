package viewer

/**
 * One item of the image and video viewer: its id, and its view type (1 photo, 2 large photo drawn
 * in tiles, 3 video).
 */
interface ViewerItem {
    val id: Long
    val itemType: Int
}
