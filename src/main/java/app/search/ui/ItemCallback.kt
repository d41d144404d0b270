package app.search.ui

/**
 * Taps on a search result panel's "more" title: the search screen opens the matching tab.
 */
interface ItemCallback {
    fun onMoreClick()
}
