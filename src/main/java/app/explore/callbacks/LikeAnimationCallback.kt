/*
 * On a successful like request, plays the Lottie animation and then fetches the comment's like
 * info again, so LikeCountCallback can refresh the count label. On error, the message that comes
 * with the error is toasted.
 */
package app.explore.callbacks

import android.widget.TextView
import app.api2.ExploreApi
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.airbnb.lottie.LottieAnimationView
import com.evtatra.main.explore.dialog.CommentBottomDialog

class LikeAnimationCallback(
    private val animationView: LottieAnimationView, private val d: CommentBottomDialog, private val commentId: String,
    private val v: TextView
) : ProgressCallback<String?> {
    override fun onSuccess(response: String?) {
        this.animationView.playAnimation()
        ExploreApi.instance.fetchLikeInfo(14, LikeCountCallback(this.v, this.d), this.commentId)
    }

    override fun onError(response: String?, errorCode: Int, msg: String?) {
        ToastUtils.showToast(this.d.activity, msg!!)
    }
}
