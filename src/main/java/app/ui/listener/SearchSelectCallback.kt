/*
 * Callback for choosing a node in SearchDialogFragment: success reloads the node list, failure
 * shows the error text as a toast.
 */
package app.ui.listener

import app.common.callback.StringCallback
import app.log.ToastUtils
import com.evtatra.main.exhibits.SearchDialogFragment
import com.evtatra.main.message.bean.NodeBean

class SearchSelectCallback(private val fragment: SearchDialogFragment) : StringCallback<NodeBean> {

    override fun onSuccess(data: NodeBean?) {
        // 重新加载数据
        fragment.pageNum = 1
        fragment.loadNodes(null)
    }

    override fun onFailure(error: String?) {
        // A null error shows no toast.
        error?.let {
            ToastUtils.showToastSafely(fragment.requireActivity(), it)
        }
    }
}
