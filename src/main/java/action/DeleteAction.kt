package action

import app.listener.UserInfo
import com.evtatra.main.request.bean.DataBean
import com.evtatra.main.trace.TraceFragment
import com.evtatra.main.utils.MmkvStore
import com.evtatra.main.widget.CommonDialogFragment

/**
 * The trace list's delete dialog: confirming removes the row at position from the list (a draft
 * row also drops the stored draft) and tells the screen it was deleted.
 */
class DeleteAction(
    val fragment: TraceFragment,
    val position: Int,
    val dataList: MutableList<DataBean>?
) : CommonDialogFragment.CommonDialogListener {
    override fun onCancel() {
    }

    override fun onConfirm() {
        val list = dataList ?: return
        val item = list.removeAt(position)
        if (item.draft) {
            MmkvStore.remove(UserInfo.SingletonHolder.getInstance().userId + "_moment_draft_key")
        }
        fragment.binding.mRecyclerView.adapter?.notifyItemRemoved(position)
        fragment.onDeleteSuccess()
    }
}
