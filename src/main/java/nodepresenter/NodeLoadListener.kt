package nodepresenter

import com.evtatra.main.node.bean.NodeBean
import java.lang.ref.WeakReference
import nodeview.NodeView

/**
 * Hands the loaded node groups, or the error, to the screen if it is still there.
 */
class NodeLoadListener(val viewRef: WeakReference<NodeView>) {
    fun onLoaded(bean: NodeBean) {
        val view = viewRef.get() ?: return
        view.onNodesLoaded(bean)
    }

    fun onFailed(message: String?) {
        val view = viewRef.get() ?: return
        view.showError(message ?: "")
    }
}
