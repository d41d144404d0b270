package model2

import app.paging.MediaItem2

/**
 * Posted when the viewer deleted a picture: id is its position, data the item, enabled whether the
 * viewer was already set up (then the picture is only removed from the viewer, not deleted).
 */
class DataWrapper(val id: Int, val data: MediaItem2, val enabled: Boolean) {
    val item: MediaItem2
        get() = data
    val image: MediaItem2
        get() = data
    val imageInfo: MediaItem2
        get() = data
    val isEnabled: Boolean
        get() = enabled
    val isDelete: Boolean
        get() = !enabled
}
