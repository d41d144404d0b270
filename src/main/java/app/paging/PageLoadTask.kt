/*
 * Picks a slice of result for PageLoadHandler: a null startId or a negative offset gives an empty
 * page, and startId -1 gives the first five items.
 */
package app.paging

import kotlin.math.max
import kotlin.math.min

/**
 * 按 startId 和 offset 从 result 中截取一页数据交给 callback
 */
class PageLoadTask(
    val startId: Long?, val callback: PageLoadHandler,
    val result: ArrayList<MediaItem2>, val offset: Int
) : Runnable {
    val needLoadMore0 = 5   //分页大小

    override fun run() {
        if (startId == null) {
            callback.invoke(emptyList())
        } else if (startId == -1L) { //开始加载第1页
            callback.invoke(
                result.subList(
                    0, min(needLoadMore0, result.size)
                )
            )
        } else if (offset < 0) {
            callback.invoke(emptyList())
        } else {
            // Slices after offset: with size 10 and offset 7 it returns indices 8 to 9; at offset
            // 9, max keeps toIndex at 10, which gives an empty page.
            val fromIndex = offset + 1
            val toIndex = max(fromIndex, min(fromIndex + needLoadMore0, result.size))
            callback.invoke(result.subList(fromIndex, toIndex))
        }
    }
}
