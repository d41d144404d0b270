/*
 * Built by SwipeFactory from a BaseQuickAdapter, which is not kept as a property.
 */
package app.ui.click2

import com.chad.library.adapter.base.BaseQuickAdapter

class SwipeCallback(baseQuickAdapter: BaseQuickAdapter<*, *>)
