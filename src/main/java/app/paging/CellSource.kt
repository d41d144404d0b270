package app.paging

/**
 * The items TestRepository pages through. None are preset; the list is made on first use and
 * shared.
 */
object CellSource {
    val cellsLazy: Lazy<List<MediaItem2>> = lazy { ArrayList<MediaItem2>() }
}
