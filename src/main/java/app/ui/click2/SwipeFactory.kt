/*
 * Companion factory that wraps a BaseQuickAdapter in a new SwipeCallback on each call.
 */
package app.ui.click2

import com.chad.library.adapter.base.BaseQuickAdapter

interface SwipeFactory {
    companion object {
        fun createSwipe(baseQuickAdapter: BaseQuickAdapter<*, *>): SwipeCallback {
            return SwipeCallback(baseQuickAdapter)
        }
    }
}
