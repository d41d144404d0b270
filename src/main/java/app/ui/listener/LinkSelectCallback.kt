/*
 * Handles the result of a link lookup from SearchDialogFragment. On success it shows a bind toast,
 * then wraps the returned LinkNode in a LinkDetailBean marked as owned. It then opens
 * LinkDescribeDialog in the fragment's child manager, passing a SearchActionFunction that
 * reattaches the search field's editor listener. On failure it shows the message as a toast.
 */
package app.ui.listener

import com.evtatra.main.R
import com.evtatra.main.exhibits.SearchDialogFragment
import com.evtatra.main.exhibits.bean.LinkNode
import com.evtatra.main.explore.dialog.LinkDescribeDialog
import com.evtatra.main.explore.request.LinkDetailBean
import app.common.callback.StringCallback
import app.log.ToastUtils

class LinkSelectCallback(val fragment: SearchDialogFragment) : StringCallback<Any> {
    override fun onSuccess(o: Any?) {
        // A null result passes this cast, but the linkType assignment below then throws
        // NullPointerException after the toast has been shown.
        val node: LinkNode? = o as LinkNode?
        val activity = fragment.requireActivity()
        ToastUtils.showToastSafely(
            activity,
            fragment.getString(R.string.explore_detlia_bind)
        )
        val linkDetailBean = LinkDetailBean()
        linkDetailBean.id = node?.id
        linkDetailBean.linkType = node?.linkType!!
        linkDetailBean.isOwn = true
        linkDetailBean.fromCreate = 1
        linkDetailBean.linkBean = node
        LinkDescribeDialog(
            fragment.requireActivity(),
            linkDetailBean,
            SearchActionFunction(fragment)
        ).show(
            fragment.childFragmentManager,
            "javaClass"
        )
    }

    override fun onFailure(message: String?) {
        // A null failure message shows nothing.
        if (message != null) {
            ToastUtils.showToastSafely(fragment.requireActivity(), message)
        }
    }
}
