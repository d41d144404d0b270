package app.dispatch

/**
 * The app's task that hands a loaded page of viewer items to the viewer's callback (kind 3: the
 * items before the current one).
 */
class ViewerPreviousItemsTask(@JvmField val kind: Int, @JvmField val callback: Any, @JvmField val list: List<*>) : Runnable {

    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (callback as (List<*>) -> Unit).invoke(list)
    }
}
