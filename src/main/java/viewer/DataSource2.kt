/*
 * Paging source for the viewer, with defaults that return no items and never call the load
 * callbacks.
 */
package viewer

import app.paging.MediaItem2

interface DataSource2 {
    fun getItems(): List<MediaItem2> {
        return emptyList()
    }

    fun loadAfter(id: Long, callback: (List<MediaItem2>) -> Unit) {

    }

    fun loadBefore(id: Long, callback: (List<MediaItem2>) -> Unit) {

    }
}
