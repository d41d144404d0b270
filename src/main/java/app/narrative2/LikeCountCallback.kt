/*
 * Shows the like count from a LikeBean on NarrativeDetailsActivity's binding: a count above zero
 * makes l visible and sets its text, zero or less hides l, and a null bean changes nothing. Errors
 * are shown as a toast.
 */
package app.narrative2

import android.view.View
import app.common.callback.ProgressCallback
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityNarrativeDetailsBinding
import com.evtatra.main.explore.request.LikeBean
import com.evtatra.main.narrative.view.NarrativeDetailsActivity

class LikeCountCallback(val activity: NarrativeDetailsActivity) : ProgressCallback<LikeBean> {
    override fun onSuccess(data: LikeBean?) {
        val likeBean = data
        if (likeBean != null) {
            val likeNum: Int = likeBean.num
            if (likeNum > 0) {
                val binding = activity.binding as ActivityNarrativeDetailsBinding
                binding.l.visibility = View.VISIBLE
                val binding2 = activity.binding as ActivityNarrativeDetailsBinding
                // Counts above 99 show the over99 string instead of the number; for example 150
                // shows over99 and 42 shows "42".
                if (likeNum > 99) {
                    activity.getString(R.string.over99)
                } else {
                    likeNum.toString()
                }.also { binding2.l.text = it }

            } else {
                val binding = activity.binding as ActivityNarrativeDetailsBinding
                binding.l.visibility = View.GONE
            }
        }
    }

    override fun onError(data: LikeBean?, code: Int, error: String?) {
        NarrativeDetailsActivity.showToast(activity, error!!)
    }
}
