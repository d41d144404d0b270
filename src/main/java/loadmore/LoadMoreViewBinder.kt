/*
 * Maps a load-more status to the footer view that is shown. A subclass supplies the four views
 * from the item holder, and bindLoadMoreStatus makes exactly one of them visible for the given
 * LoadMoreStatus while hiding the other three.
 */
package loadmore

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LoadMoreViewBinder {
    abstract fun getLoadingView(holder: BaseViewHolder): View
    abstract fun getCompleteView(holder: BaseViewHolder): View
    abstract fun getFailView(holder: BaseViewHolder): View
    abstract fun getEndView(holder: BaseViewHolder):View
    /**
     * All four getters are called on each bind, so each must return a view for every holder,
     * including the ones being hidden; for End only the end view stays visible.
     */
    fun bindLoadMoreStatus(holder: BaseViewHolder, loadMoreStatus: LoadMoreStatus) {
        when (loadMoreStatus) {
        // 加载完成
            LoadMoreStatus.Complete -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getCompleteView(holder), true)
                setViewVisible(getFailView(holder), false)
                setViewVisible(getEndView(holder),false)
            }
        // 正在加载
            LoadMoreStatus.Loading -> {
                setViewVisible(getLoadingView(holder), true)
                setViewVisible(getCompleteView(holder), false)
                setViewVisible(getFailView(holder), false)
                setViewVisible(getEndView(holder),false)
            }
        // 加载失败
            LoadMoreStatus.Fail -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getCompleteView(holder),false)
                setViewVisible(getFailView(holder), true)
                setViewVisible(getEndView(holder),false)
            }
        // 已经全部加载完成
            LoadMoreStatus.End -> {
                setViewVisible(getLoadingView(holder), false)
                setViewVisible(getCompleteView(holder),false)
                setViewVisible(getFailView(holder),false)
                setViewVisible(getEndView(holder),true)
            }
        }
    }
    companion object {
        fun setViewVisible(view: View, visibility: Boolean) {
            // Hidden views use GONE rather than INVISIBLE, so they give up their layout space.
            view.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }
}
