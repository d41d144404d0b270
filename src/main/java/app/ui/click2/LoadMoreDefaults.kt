/*
 * One shared SimpleLoadMoreView, exposed to Java as a static field.
 */
package app.ui.click2

object LoadMoreDefaults {
    @JvmField
    val defaultLoadMoreView: com.chad.library.adapter.base.loadmore.SimpleLoadMoreView = com.chad.library.adapter.base.loadmore.SimpleLoadMoreView()
}
