/*
 * Shows a node's like count in the details screen's badge, and hides the badge when the count is
 * zero or less. Errors go to the activity's showError.
 */
package app.explore.listeners

import android.view.View
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.request.LikeBean
import app.common.callback.ProgressCallback

class LikeCountCallback(val activity: NewNodeDetailsActivity?) :
    ProgressCallback<LikeBean?> {
    override fun onSuccess(param: LikeBean?) {
        //更新赞的个数
        if (param != null) {
            val likeCount = param.num
            // A null result changes nothing. Counts above 99 show the over99 string instead of the
            // number, so 150 shows that string while 42 shows "42".
            if (likeCount > 0) {
                (activity!!.binding as ActivityNewNodeDetailsBinding).tvLikeCount.visibility = View.VISIBLE
                (activity.binding as ActivityNewNodeDetailsBinding).tvLikeCount.text =
                    if (likeCount > 99) activity.getString(R.string.over99) else likeCount.toString()
            } else {
                (activity!!.binding as ActivityNewNodeDetailsBinding).tvLikeCount.visibility = View.GONE
            }
        }
    }

    override fun onError(result: LikeBean?, code: Int, msg: String?) {
        NewNodeDetailsActivity.showError(activity!!, msg)
    }

}
