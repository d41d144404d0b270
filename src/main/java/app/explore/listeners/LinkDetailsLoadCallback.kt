/*
 * When a link-detail load succeeds, marks the loading view complete and asks ExploreApi for the
 * liked info of the link passed in at construction. The returned string itself is not used. Errors
 * go to the activity's showErrorToast.
 */
package app.explore.listeners

import app.api2.ExploreApi
import app.common.callback.ProgressCallback
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.request.LinkDetailBean
import home.explore.MediaLibPresenter
import java.util.Objects

class LinkDetailsLoadCallback(
    private val activity: NewLinkDetailsActivity,
    private val linkDetail: LinkDetailBean
) : ProgressCallback<String?> {
    override fun onSuccess(data: String?) {
        val binding: ActivityNewLinkDetailsBinding =
            activity.binding as ActivityNewLinkDetailsBinding
        binding.loadingView.complete()

        // The cast fails unless the presenter is a non-null MediaLibPresenter; the result is not
        // used further.
        Objects.requireNonNull(activity.presenter as MediaLibPresenter)
        val id = linkDetail.getId()
        val linkType = linkDetail.getLinkType()
        ExploreApi.instance.getElementLikedInfo(linkType, activity.linkId, id)
    }

    override fun onError(ref: String?, errorCode: Int, message: String?) {
        activity.showErrorToast(message)
    }
}
