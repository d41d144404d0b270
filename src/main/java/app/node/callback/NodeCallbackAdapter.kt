/*
 * Adapts a StringCallback result into CreateNodeCallback calls: non-null success values are cast
 * to NodeBean and passed to onNodeResult, non-null failure messages go to onError, and nulls are
 * dropped.
 */
package app.node.callback

import app.common.callback.StringCallback
import app.exhibits.bridge.CreateNodeCallback
import com.evtatra.main.message.bean.NodeBean
import presenter.ResultCallback

class NodeCallbackAdapter(createNodeCallback: CreateNodeCallback) : StringCallback<Any?> {
    val presenter: ResultCallback

    override fun onSuccess(obj: Any?) {
        if (obj != null) {
            presenter.onNodeResult(obj as NodeBean)
        }
    }

    override fun onFailure(string: String?) {
        if (string != null) {
            presenter.onError(string)
        }
    }

    init {
        presenter = createNodeCallback
    }
}
