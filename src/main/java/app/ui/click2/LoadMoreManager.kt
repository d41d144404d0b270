package app.ui.click2

import com.chad.library.adapter.base.BaseQuickAdapter

class LoadMoreManager(val adapter: BaseQuickAdapter<*, *>) {
    /**
     * Every manager references the one instance held in LoadMoreDefaults.
     */
    val loadMoreView: y0.c = LoadMoreDefaults.defaultLoadMoreView
    val loadMoreEnabled = true
    var loadState: y0.b = y0.b.Complete
}
