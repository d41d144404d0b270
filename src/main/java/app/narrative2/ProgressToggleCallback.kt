package app.narrative2

import app.common.callback.ResultCallback
import app.api2.ExploreApi
import app.log.ToastUtils
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivityNarrativeDetailsBinding
import com.evtatra.main.narrative.view.NarrativeDetailsActivity

/**
 * 根据进度条状态发起对应请求
 */
class ProgressToggleCallback(
    val activity: NarrativeDetailsActivity
) : ResultCallback<String> {
    /**
     * Only exactly 0 or 1 starts a request. Any progress in between does nothing.
     */
    override fun onSuccess(data: String?) {
        val binding = activity.binding as ActivityNarrativeDetailsBinding
        val progress: Float = binding.e.progress
        if (progress == 0.0f) {
            val exploreApi = ExploreApi.instance
            // A progress of 0 likes it: queryLikeStatus posts the like.
            exploreApi.queryLikeStatus(15, NarrativeDetailsCallback(this), activity.narrativeId)
            return
        }
        if (progress == 1.0f) {
            val exploreApi = ExploreApi.instance
            // A progress of 1 takes the like back (submitLike posts the cancel). Its success callback
            // puts the bar back to 0.
            exploreApi.submitLike(15, ProgressResetCallback(this), activity.narrativeId)
        }
    }

    override fun onError(code: Int, error: String?) {
        ToastUtils.showToastSafely(activity, activity.resources.getString(R.string.account_privacy_toast))
    }
}
