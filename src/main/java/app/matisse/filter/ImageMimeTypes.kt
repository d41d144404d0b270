package app.matisse.filter

import va.b

/**
 * Filled at construction with GIF, JPEG and PNG; the overrides only delegate to HashSet.
 */
class ImageMimeTypes : HashSet<b>() {

    override val size: Int get() = super.size

    override fun contains(element: b): Boolean {
        return super.contains(element)
    }

    override fun remove(element: b): Boolean {
        return super.remove(element)
    }

    init {
        add(b.GIF)
        add(b.JPEG)
        add(b.PNG)
    }
}
