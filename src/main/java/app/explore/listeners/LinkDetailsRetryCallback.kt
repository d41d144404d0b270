/*
 * Follows the same flow as LinkDetailsLoadCallback, except that success resets the loading view's
 * progress to zero instead of completing it. It then requests the link's liked info using the link
 * type, the activity's link id and the detail's id.
 */
package app.explore.listeners

import app.api2.ExploreApi
import app.common.callback.ProgressCallback
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.request.LinkDetailBean
import home.explore.MediaLibPresenter
import java.util.Objects

class LinkDetailsRetryCallback(
    private val activity: NewLinkDetailsActivity,
    private val linkDetail: LinkDetailBean
) : ProgressCallback<String?> {
    override fun onSuccess(data: String?) {
        val binding: ActivityNewLinkDetailsBinding =
            activity.binding as ActivityNewLinkDetailsBinding
        binding.loadingView.setProgress(0.0f)

        // The presenter must be a non-null MediaLibPresenter or the cast throws; nothing else is
        // done with it.
        Objects.requireNonNull(activity.presenter as MediaLibPresenter)
        val id = linkDetail.getId()
        val linkType = linkDetail.getLinkType()
        ExploreApi.instance.getElementLikedInfo(linkType, activity.linkId, id)
    }

    /**
     * Errors go through the activity's showErrorToast, the same as on first load.
     */
    override fun onError(ref: String?, errorCode: Int, message: String?) {
        activity.showErrorToast(message)
    }
}
