package app.search.ui

/**
 * Taps on a search result panel's "more" title or one of its rows: the search screen opens the
 * matching tab. A selector overrides switchTab() or onItemClick(); the panels call onMoreClick(),
 * more(items) or invoke(item), and each of those comes to the selector's tab switch.
 */
interface ItemCallback {
    fun switchTab() {}

    fun onItemClick() = switchTab()

    fun onMoreClick() = onItemClick()

    /**
     * The panel hands over the whole list it holds (or null where it keeps none); the tab that
     * opens shows all of it.
     */
    fun more(items: List<*>?) = onMoreClick()

    /**
     * A row hands over its own item, the title its clicked view.
     */
    operator fun invoke(item: Any?) = onMoreClick()
}
