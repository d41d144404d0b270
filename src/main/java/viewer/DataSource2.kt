package viewer

import com.github.iielse.imageviewer.adapter.`Repository$dataSource$1$a`
import com.github.iielse.imageviewer.adapter.`Repository$dataSource$1$b`

/**
 * Every member has an empty default body, so implementers override only what they need.
 */
interface DataSource2 {
    fun getItems(): List<MediaItem2> {
        return emptyList()
    }

    fun loadAfter(id: Long, callback: `Repository$dataSource$1$a`) {

    }

    fun loadBefore(id: Long, callback: `Repository$dataSource$1$b`) {

    }
}
