package app.imageviewer

import android.widget.ImageView

/**
 * Finds the thumbnail on screen that shows an item, so the viewer can open from it and close back
 * into it.
 */
class ImageTransformer {

    /**
     * The thumbnail showing the item with this id, or null when none is attached.
     */
    fun getView(key: Long): ImageView? {
        return imageIds.entries.firstOrNull { it.value == key }?.key
    }

    companion object {
        /**
         * The attached thumbnails and the item id each shows; main thread only.
         */
        val imageIds = HashMap<ImageView, Long>()
    }
}
