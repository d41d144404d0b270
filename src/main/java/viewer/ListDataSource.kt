/*
 * Serves a fixed in-memory list of items. loadAfter and loadBefore find the item with the given
 * id, take the items after or before it, and post a dispatch task built from the callback and that
 * list to the main looper.
 */
package viewer

import android.os.Handler
import android.os.Looper
import app.paging.MediaItem2
import kotlin.math.min

class ListDataSource(list: ArrayList<MediaItem2>) : DataSource2 {
    @JvmField
    val items: List<MediaItem2> = list

    override fun getItems(): List<MediaItem2> {
        return items
    }

    override fun loadAfter(id: Long, callback: (List<MediaItem2>) -> Unit) {
        val index = items.indexOfFirst { it.id == id }
        // For ids 1, 2, 3 and id 2, index is 1 and the list is [3]. An unknown id gives an empty
        // list. subList is a view over items.
        val list = if (index < 0) emptyList() else items.subList(index + 1, items.size)
        Handler(Looper.getMainLooper()).post(app.dispatch.ViewerNextItemsTask(4, callback, list))
    }

    override fun loadBefore(id: Long, callback: (List<MediaItem2>) -> Unit) {
        val index = items.indexOfFirst { it.id == id }
        // For id 2 this gives [1]; index is always below items.size here, so min returns index.
        val list = if (index < 0) emptyList() else items.subList(0, min(index, items.size))
        Handler(Looper.getMainLooper()).post(app.dispatch.ViewerPreviousItemsTask(3, callback, list))
    }
}
