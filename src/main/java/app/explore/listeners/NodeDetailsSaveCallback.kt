/*
 * Handles a successful node save from the name-input popup. It hides the keyboard and dismisses
 * that popup. It then shows the clone popup at the bottom of the refresh layout, titled with the
 * returned id, and dismisses it after three seconds. Errors go to the activity's showError.
 */
package app.explore.listeners

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import app.common.callback.ProgressCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evtatra.main.databinding.ActivityNewNodeDetailsBinding
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.request.NodeDetailsBean

class NodeDetailsSaveCallback(private val activity: NewNodeDetailsActivity) :
    ProgressCallback<NodeDetailsBean?> {
    override fun onSuccess(data: NodeDetailsBean?) {
        val inputNamePopup = activity.inputNamePopup!!
        // The keyboard is hidden only when the popup still has both its activity and its binding;
        // the dismissal below happens either way.
        if (inputNamePopup.activity != null && inputNamePopup.binding != null) {
            val inputMethodManager =
                inputNamePopup.activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                inputNamePopup.binding.tvNameEdit.getWindowToken(),
                0
            )
        }

        activity.inputNamePopup!!.dismiss()
        val clonePopup = activity.clonePopup!!
        val anchor: SmartRefreshLayout =
            (activity.binding as ActivityNewNodeDetailsBinding).refreshLayout
        val id = data!!.getId()
        clonePopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0)
        clonePopup.title = id
        // Handler() uses the calling thread's looper, so the dismiss runs 3000 ms later on that
        // same thread.
        Handler().postDelayed(
            { clonePopup.dismiss() },
            3000L
        )
    }

    override fun onError(ref: NodeDetailsBean?, errorCode: Int, message: String?) {
        NewNodeDetailsActivity.showError(activity, message)
    }
}
