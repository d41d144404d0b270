/*
 * Runs when the status request succeeds. It plays the node's like animation, then fetches the
 * node's like info with type 2 and hands it to LikeCountCallback to refresh the badge. Errors go
 * to showError.
 */
package app.explore.listeners

import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import app.common.callback.ProgressCallback
import app.api2.ExploreApi
import home.explore.MediaLibPresenter

class NodeDetailsFavCallback(val host: NodeDetailsActionCallback?) :
    ProgressCallback<String?> {
    override fun onSuccess(param: String?) {
        // The activity is reached through the host callback, so host must not be null.
        val activity = host!!.activity
        (activity.binding as ActivityNewNodeDetailsBinding).likeAnimView.playAnimation()

        //更新喜欢状态
        val presenter = host.activity.presenter as MediaLibPresenter
        val exploreNodeId = host.activity.nodeDetails.id
        val callback = LikeCountCallback(host.activity)
        ExploreApi.instance.fetchLikeInfo(2, callback, exploreNodeId)
    }

    override fun onError(param: String?, code: Int, msg: String?) {
        NewNodeDetailsActivity.showError(host!!.activity, msg)
    }

}
