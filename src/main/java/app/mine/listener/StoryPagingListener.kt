/*
 * Paging callback for the story list: load-more advances pageNum and reloads, while refresh does
 * nothing.
 */
package app.mine.listener

import com.evtatra.main.mine.StoryFragment
import com.evtatra.main.mine.StoryView

class StoryPagingListener(private val fragment: StoryFragment) : StoryView.RefreshCallback {
    override fun onRefresh() {}

    override fun onLoadMore() {
        fragment.pageNum++
        fragment.loadStories()
    }
}
