/*
 * Handles the result of an edit-screen request: on success it resets the progress bar to zero and
 * reloads the article's like count into the like-count view, and on error it shows the message as
 * a toast.
 */
package app.explore.listeners

import app.common.callback.ProgressCallback
import com.evtatra.main.databinding.ActivityExploreEditBinding
import com.evtatra.main.explore.activity.ExploreEditActivity
import app.log.ToastUtils

class ExploreEditCallback(private val activity: ExploreEditActivity) :
    ProgressCallback<String?> {
    override fun onSuccess(data: String?) {
        val loadingView =
            (activity.binding as ActivityExploreEditBinding).progressBar
        loadingView.setProgress(0.0f)
        // The returned string is not used; only the article id held by the activity decides which
        // count is fetched.
        ExploreEditActivity.requestLikeCount(
            activity,
            activity.articleId,
            4,
            (activity.binding as ActivityExploreEditBinding).likeCountView
        )
    }

    override fun onError(action: String?, errorCode: Int, message: String?) {
        ToastUtils.showToastSafely(activity, message!!)
    }
}
