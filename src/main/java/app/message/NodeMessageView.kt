/*
 * Callbacks that deliver either a loaded node or an error message.
 */
package app.message

import app.view.BaseView
import com.evtatra.main.message.bean.NodeBean

interface NodeMessageView : BaseView {

    fun onNodeLoaded(node: NodeBean)
    fun onError(errorMessage: String)
}
