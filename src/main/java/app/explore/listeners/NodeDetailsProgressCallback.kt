/*
 * Runs when the like submission succeeds. It resets the like animation to its start, then fetches
 * the node's like info with type 2 so LikeCountCallback can refresh the badge. Errors go to
 * showError.
 */
package app.explore.listeners

import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import app.common.callback.ProgressCallback
import app.api2.ExploreApi
import home.explore.MediaLibPresenter

class NodeDetailsProgressCallback(val host: NodeDetailsActionCallback?) :
    ProgressCallback<String?> {
    override fun onSuccess(param: String?) {
        (host!!.activity.binding as ActivityNewNodeDetailsBinding).likeAnimView.setProgress(0f)

//更新喜欢状态
        val presenter = host.activity.presenter as MediaLibPresenter
        // Because progress is reset to 0, the next NodeDetailsActionCallback success takes the
        // like-status branch again.
        val exploreNodeId = host.activity.nodeDetails.id
        val callback = LikeCountCallback(host.activity)
        ExploreApi.instance.fetchLikeInfo(2, callback, exploreNodeId)
    }

    override fun onError(param: String?, code: Int, msg: String?) {
        NewNodeDetailsActivity.showError(host!!.activity, msg)
    }
}
