package app.dispatch

/**
 * The app's task that hands a loaded page of viewer items to the viewer's callback (kind 4: the
 * items after the current one).
 */
class ViewerNextItemsTask(@JvmField val kind: Int, @JvmField val callback: Any, @JvmField val list: List<*>) : Runnable {

    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (callback as (List<*>) -> Unit).invoke(list)
    }
}
