/*
 * On success, puts the parent activity's e progress back to 0 and requests the like info again, so
 * a LikeCountCallback updates l from the new count; on error, shows the error text as a toast on
 * the parent's activity.
 */
package app.narrative2

import app.common.callback.ProgressCallback
import app.api2.ExploreApi
import com.evtatra.main.databinding.ActivityNarrativeDetailsBinding
import com.evtatra.main.narrative.view.NarrativeDetailsActivity

/**
 * 请求成功后重置进度条并刷新点赞数
 */
class ProgressResetCallback(
    val parent: ProgressToggleCallback
) : ProgressCallback<String> {
    
    override fun onSuccess(data: String?) {
        val activity = parent.activity
        val binding = activity.binding as ActivityNarrativeDetailsBinding
        binding.e.progress = 0.0f
        
        val exploreApi = ExploreApi.instance
        exploreApi.fetchLikeInfo(15, LikeCountCallback(activity), activity.narrativeId)
    }
    
    override fun onError(data: String?, code: Int, error: String?) {
        NarrativeDetailsActivity.showToast(parent.activity, error!!)
    }
}
