package model2

/**
 * Posted when a picture or video was taken: start is the request code of the screen that asked,
 * type the media type (2 video), label the file path.
 */
class RangeItem(val start: Int, val type: Int, val label: String) {
    val path: String
        get() = label
}
