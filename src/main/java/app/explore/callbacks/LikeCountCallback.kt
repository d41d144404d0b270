/*
 * Renders a comment's like count from the fetched LikeBean into a TextView; the like and reset
 * callbacks both route their follow-up fetch here.
 */
package app.explore.callbacks

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.common.callback.ProgressCallback
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.request.LikeBean

class LikeCountCallback(
    private val v: TextView, private val d: CommentBottomDialog
) : ProgressCallback<LikeBean?> {
    override fun onSuccess(response: LikeBean?) {
        // A null body leaves the label as it was.
        if (response == null) return
        if (response.num > 0) {
            this.v.visibility = View.VISIBLE
            // Counts above 99 show the over99 string, so 150 is capped while 42 is shown as 42.
            this.v.text = if (response.num > 99) this.d.getString(R.string.over99) else response.num.toString()
            // An alreadyLike of 1 gets the first colour; any other value falls through to the grey
            // one.
            if (response.alreadyLike == 1) {
                this.v.setTextColor(Color.parseColor("#988DFC"))
                return
            }
            this.v.setTextColor(Color.parseColor("#666666"))
            return
        }
        // A count of zero or less hides the label.
        this.v.visibility = View.GONE
    }

    override fun onError(response: LikeBean?, errorCode: Int, msg: String?) {
        ToastUtils.showToast(this.d.activity, msg!!)
    }
}
