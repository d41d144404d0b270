/*
 * On a successful unlike request, rewinds the Lottie animation to its first frame and fetches the
 * like info again, so LikeCountCallback refreshes the count. Errors toast the message that comes
 * with them.
 */
package app.explore.callbacks

import android.widget.TextView
import app.api2.ExploreApi
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.airbnb.lottie.LottieAnimationView
import com.evtatra.main.explore.dialog.CommentBottomDialog

class ResetLikeCallback(
    private val animationView: LottieAnimationView, private val d: CommentBottomDialog, private val commentId: String,
    private val v: TextView
) : ProgressCallback<String?> {
    override fun onSuccess(response: String?) {
        this.animationView.setProgress(0.0f)
        ExploreApi.instance.fetchLikeInfo(14, LikeCountCallback(this.v, this.d), this.commentId)
    }

    override fun onError(response: String?, errorCode: Int, msg: String?) {
        ToastUtils.showToast(this.d.activity, msg!!)
    }
}
