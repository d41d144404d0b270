/*
 * After the first request succeeds, reads the like animation's progress to pick the next request
 * for this node. At the start it queries like status through NodeDetailsFavCallback. At the end it
 * submits a like through NodeDetailsProgressCallback. Both get this object as their host. Errors
 * show the privacy toast.
 */
package app.explore.listeners

import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import app.common.callback.ResultCallback
import app.api2.ExploreApi
import app.log.ToastUtils
import home.explore.MediaLibPresenter

class NodeDetailsActionCallback(val activity: NewNodeDetailsActivity) : ResultCallback<String?> {

    override fun onSuccess(result: String?) {

        // Any progress strictly between 0 and 1, such as 0.5 partway through the animation, sends
        // no request.
        val progress =
            (activity.binding as ActivityNewNodeDetailsBinding).likeAnimView.progress

        //根据动画进度决定请求
        if(progress == 0f){
            val presenter = activity.presenter as MediaLibPresenter
            val nodeId = activity.nodeDetails.id
            ExploreApi.instance.queryLikeStatus(2, NodeDetailsFavCallback(this), nodeId)
        }else if (progress == 1f) {
            val presenter = activity.presenter as MediaLibPresenter
            ExploreApi.instance.submitLike(2, NodeDetailsProgressCallback(this), activity.nodeDetails.id)
        }
    }

    override fun onError(code: Int, msg: String?) {
        ToastUtils.showToast(activity, activity.resources.getString(R.string.account_privacy_toast))
    }

}
