/*
 * Reports true when the wrapped list holds fewer than five items.
 */
package app.ui.style

class ShortListCheck(private val list : List<Any>) : () -> Boolean {
    override fun invoke() = list.size < 5
}
