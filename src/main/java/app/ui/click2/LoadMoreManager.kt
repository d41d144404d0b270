/*
 * Holds load-more settings for a BaseQuickAdapter: the shared default view, a fixed enabled flag,
 * and a mutable status that starts at Complete.
 */
package app.ui.click2

import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreManager(val adapter: BaseQuickAdapter<*, *>) {
    val loadMoreView: com.chad.library.adapter.base.loadmore.SimpleLoadMoreView = LoadMoreDefaults.defaultLoadMoreView
    val loadMoreEnabled = true
    var loadState: com.chad.library.adapter.base.loadmore.LoadMoreStatus = com.chad.library.adapter.base.loadmore.LoadMoreStatus.Complete
}
