/*
 * Holds one page's list of MediaItem2 values.
 */
package app.paging

class PageResult(
    val data: List<MediaItem2>
)
