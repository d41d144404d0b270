/*
 * A mutable set of the GIF, JPEG and PNG image types, filled on construction; the overrides only
 * delegate to HashSet.
 */
package app.matisse.filter

import com.zhihu.matisse.MimeType

class ImageMimeTypes : HashSet<MimeType>() {

    override val size: Int get() = super.size

    override fun contains(element: MimeType): Boolean {
        return super.contains(element)
    }

    override fun remove(element: MimeType): Boolean {
        return super.remove(element)
    }

    init {
        add(MimeType.GIF)
        add(MimeType.JPEG)
        add(MimeType.PNG)
    }
}
