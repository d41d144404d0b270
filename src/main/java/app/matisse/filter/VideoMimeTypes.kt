/*
 * A mutable set of the AVI, MP4 and QuickTime video types, filled on construction; the overrides
 * only delegate to HashSet.
 */
package app.matisse.filter

import com.zhihu.matisse.MimeType

class VideoMimeTypes : HashSet<MimeType>() {
    init {
        add(MimeType.AVI)
        add(MimeType.MP4)
        add(MimeType.QUICKTIME)
    }

    override val size: Int get() = super.size


    override fun contains(element: MimeType): Boolean {
        return super.contains(element)
    }

    override fun remove(element: MimeType): Boolean {
        return super.remove(element)
    }

}
