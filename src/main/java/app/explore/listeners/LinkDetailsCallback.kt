/*
 * After a successful submit on the link details screen, clears the input, closes the swipe menu
 * and swaps the swipe layout for the content layout. It then broadcasts an IndexItem(2) event.
 * Errors are shown as a toast, and a null message is shown as an empty string.
 */
package app.explore.listeners

import android.view.View
import app.common.callback.ProgressCallback
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.evtatra.main.databinding.ActivityNewLinkDetailsBinding
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import model2.IndexItem
import app.log.ToastUtils

class LinkDetailsCallback(private val activity: NewLinkDetailsActivity) :
    ProgressCallback<String?> {
    override fun onSuccess(data: String?) {
        activity.contentInput.setContent("")
        val swipeLayout: EasySwipeMenuLayout =
            (activity.binding as ActivityNewLinkDetailsBinding).swipeLayout
        // The swipe menu is reset to its closed state before its layout is hidden.
        swipeLayout.resetStatus()
        (activity.binding as ActivityNewLinkDetailsBinding).swipeLayout.setVisibility(View.GONE)
        (activity.binding as ActivityNewLinkDetailsBinding).contentLayout.setVisibility(View.VISIBLE)
        org.greenrobot.eventbus.EventBus.getDefault().post(IndexItem(2))
    }

    override fun onError(ref: String?, errorCode: Int, message: String?) {
        ToastUtils.showToastSafely(activity, message ?: "")
    }
}
