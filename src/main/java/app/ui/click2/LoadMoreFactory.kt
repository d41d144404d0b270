/*
 * Companion factory that wraps a BaseQuickAdapter in a new LoadMoreManager on each call.
 */
package app.ui.click2

import com.chad.library.adapter.base.BaseQuickAdapter

interface LoadMoreFactory {
    companion object {
        fun createLoadMore(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreManager {
            return LoadMoreManager(baseQuickAdapter)
        }

    }
}
