package dornelix

import android.view.View
import com.evtatra.main.follow.bean.FollowItemBean
import com.evtatra.main.follow.view.SetAliasDialog
import com.evtatra.main.follow.view.TabFollowFragment

/**
 * 编辑备注回调处理器
 */
class AliasDialogCallback(
    private val fragment: TabFollowFragment,
    private val bean: FollowItemBean,
    private val position: Int
) : SetAliasDialog.AliasListener {

    /**
     * The bean is looked up again because the list may have shifted since the dialog opened. The
     * notifications use the bean's current position.
     */
    override fun onCancel() {
        val currentPosition = fragment.mFollowItemAdapter.data.indexOf(bean)
        if (currentPosition != -1) {
            fragment.mFollowItemAdapter.removeAt(currentPosition)
            fragment.mFollowItemAdapter.notifyItemRemoved(currentPosition)
            fragment.mFollowItemAdapter.notifyItemRangeChanged(currentPosition, fragment.mFollowItemAdapter.itemCount)
        }
        // An emptied list swaps the recycler for the empty layout.
        if (fragment.mFollowItemAdapter.itemCount == 0) {
            fragment.binding!!.recyclerView.visibility = View.GONE
            fragment.binding!!.emptyLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Only the in-memory bean is changed. The row is redrawn at the bean's current position.
     */
    override fun onAliasChanged(newAlias: String) {
        bean.note = newAlias
        val currentPosition = fragment.mFollowItemAdapter.data.indexOf(bean)
        if (currentPosition != -1) {
            fragment.mFollowItemAdapter.notifyItemChanged(currentPosition)
        }
    }
}
