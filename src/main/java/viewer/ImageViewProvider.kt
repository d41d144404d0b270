/*
 * Looks up an ImageView by item id; the default finds none and returns null.
 */
package viewer

import android.widget.ImageView

interface ImageViewProvider {
    fun findImageView(id: Long): ImageView? {
        return null
    }
}
