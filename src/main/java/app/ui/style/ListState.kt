/*
 * Holds a page number, a next key, a string list and a string-keyed map.
 */
package app.ui.style

data class ListState<T>(
    val page : Int = 1,
    val nextKey: String? = null,
    val list: List<String> = emptyList(),
    val data: Map<String, T> = emptyMap()
)
