/*
 * Plays the like animation when a like request succeeds, then requests the article's like count
 * again and shows it in the count text. On error it shows the message as a toast.
 */
package app.explore.listeners

import com.evtatra.main.explore.activity.ExploreEditActivity
import app.common.callback.ProgressCallback
import app.log.ToastUtils

class ExploreEditCallback2(val activity: ExploreEditActivity?) :
    ProgressCallback<String?> {
    override fun onSuccess(result: String?) {
        activity!!.binding!!.likeAnimView.playAnimation()

        val articleId = activity.articleId
        ExploreEditActivity.requestLikeCount(activity, articleId, 4, activity.binding!!.likeCountText)
    }

    override fun onError(param: String?, code: Int, msg: String?) {
        ToastUtils.showToast(activity!!, msg!!)
    }
}
