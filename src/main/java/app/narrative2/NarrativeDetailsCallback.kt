package app.narrative2

import app.common.callback.ProgressCallback
import app.api2.ExploreApi
import com.evtatra.main.databinding.ActivityNarrativeDetailsBinding
import com.evtatra.main.narrative.view.NarrativeDetailsActivity

/**
 * 点赞成功后播放动画并刷新点赞数
 */
class NarrativeDetailsCallback(
    val parent: ProgressToggleCallback
) : ProgressCallback<String> {

    override fun onSuccess(data: String?) {
        val activity = parent.activity
        val binding = activity.binding as ActivityNarrativeDetailsBinding
        binding.e.playAnimation()

        ExploreApi.instance.fetchLikeInfo(15, LikeCountCallback(activity), activity.narrativeId)
    }

    override fun onError(data: String?, code: Int, error: String?) {
        NarrativeDetailsActivity.showToast(parent.activity, error!!)
    }
}
