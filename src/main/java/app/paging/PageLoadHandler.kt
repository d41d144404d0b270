/*
 * Takes one loaded page of MediaItem2 values and, on TaskRunner's executor, folds it into the
 * repository's ListState: the ordered id list, the id-to-item map, the page number and the next
 * key. The new state replaces repository.state before the repository's data source is invalidated,
 * so whatever reloads from that source sees the updated state.
 */
package app.paging

import app.ui.style.ListState
import app.ui.style.ViewStyler
import app.common.TaskRunner
import com.evtatra.main.media.data.TestRepository

class PageLoadHandler(val repository: TestRepository) : Function1<List<MediaItem2>, Unit> { //返回Unit，相当于java的void
    /**
     * 利用线程池处理后台任务
     */
    override fun invoke(list: List<MediaItem2>) {
        TaskRunner.executor.execute {
            val state = repository.state
            val newState: ListState<MediaItem2>
            // A refresh restarts at page 1, and an empty page becomes the single "id_empty"
            // marker.
            if (isRefresh) {
                newState = if (list.isEmpty()) {
                    state.copy(page = 1, list = listOf("id_empty"), data = emptyMap())
                } else {
                    val lastId = list.lastOrNull()?.id?.toString()
                    val oldList = ViewStyler.mergeIds(emptyList(), list) { it.id.toString() }
                    val oldData = mapOf<String, MediaItem2>().toMutableMap()
                    oldData += list.map { it.id.toString() to it }
                    ListState(
                            page = 1, nextKey = lastId,
                            list = oldList, data = oldData
                    )
                }
            } else {
                if (list.isEmpty()) {
                    //翻页到底，就填上"暂无更多"即可
                    val oldCurPage = state.page
                    val oldList = state.list.toMutableList()
                    oldList.remove("id_more_loading") //删除加载提示符
                    oldList.add("id_no_more")
                    val oldData = state.data
                    newState = state.copy(page = oldCurPage, list = oldList, data = oldData)
                } else {
                    // Appending a page: from page 2 with items 11 to 15, the state moves to page 3
                    // with nextKey "15"; entries in data for repeated ids are overwritten by the
                    // new item.
                    val newCurPage = state.page + 1
                    val lastId = list.lastOrNull()?.id?.toString()
                    val oldList = ViewStyler.mergeIds(state.list, list) { it.id.toString() }
                    val oldData = state.data.toMutableMap()
                    oldData += list.map { it.id.toString() to it }
                    newState = ListState(page = newCurPage, nextKey = lastId, list = oldList, data = oldData)
                }
            }
            repository.state = newState
            repository.dataSource?.invalidate() //通知重排
        }
    }

    val isRefresh = false

}
