package callback

import android.content.Context
import android.widget.Toast
import app.common.callback.ResultCallback
import com.evtatra.main.explore.activity.NewNodeDetailsActivity

/**
 * Answer of the check whether a node can be opened: opens its details, or shows why not.
 */
class NodeCallback(val context: Context, val nodeId: String) : ResultCallback<String> {
    override fun onSuccess(data: String?) {
        NewNodeDetailsActivity.start(context, nodeId)
    }

    override fun onError(code: Int, msg: String?) {
        if (!msg.isNullOrEmpty()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
