package app.matisse.filter

import va.b

/**
 * Filled at construction with AVI, MP4 and QUICKTIME; the overrides only delegate to HashSet.
 */
class VideoMimeTypes : HashSet<b>() {
    init {
        add(b.AVI)
        add(b.MP4)
        add(b.QUICKTIME)
    }

    override val size: Int get() = super.size


    override fun contains(element: b): Boolean {
        return super.contains(element)
    }

    override fun remove(element: b): Boolean {
        return super.remove(element)
    }

}
