/*
 * Applies a loaded link's details to its details screen. It stores the detail, ownership and space
 * id on the activity, wires the node labels and buttons, and syncs the delete popup. It then shows
 * owner-only controls, requests comments and likes, and opens a comment sheet when a comment id is
 * set. Last, it records the view and calls submitArticle. A null result only triggers showLoading.
 * A failure calls showLoading and then shows the error text.
 */
package app.explore.listeners

import android.text.TextUtils
import android.view.View
import com.evtatra.main.R
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.dialog.CommentBottomDialog
import com.evtatra.main.explore.request.LinkDetailBean
import adapter.click.MultiActionClickListener
import adapter.click.MultiCaseClickListener
import adapter.click.AdapterClickListener
import app.ui.click.ClickDispatcher2
import app.ui.click.ClickDispatchListener
import app.ui.click2.ViewClickDispatcher
import app.ui.listener.DispatchClickListener
import app.ui.style.ViewStyler
import app.common.callback.StringCallback
import app.api2.ExploreApi
import home.explore.MediaLibPresenter
import analytics.AnalyticsManager

class LinkDetailCallback(val activity: NewLinkDetailsActivity?) :
    StringCallback<LinkDetailBean?> {

    override fun onSuccess(result: LinkDetailBean?) {
        // This is called before the null check, so it also runs for a null result. onFailure makes
        // the same call.
        activity!!.showLoading()


        if (result != null) {
            activity.linkDetail = result
            activity.isOwn = activity.linkDetail!!.isOwn
            activity.spaceId = activity.linkDetail!!.spaceId
            val node = activity.linkDetail!!.node

            //初始化节点信息
            if (node != null && node.size == 2) {
                // Node labels are filled only when exactly two nodes come back. Index 0 feeds the
                // first label and index 1 the second, and each click handler gets the whole list.
                activity.binding!!.firstNodeText.text = node[0].nodeName
                activity.binding!!.secondNodeText.text = node[1].nodeName
                activity.binding!!.firstNodeText.setOnClickListener(
                    MultiActionClickListener(1, activity, node)
                )
                activity.binding!!.secondNodeText.setOnClickListener(
                    ClickDispatcher2(2, activity, node)
                )
                activity.binding!!.moreButton.setOnClickListener(
                    MultiCaseClickListener(2, activity, node)
                )

                //同步弹窗的空间与归属信息
                val deletePopup = activity.deletePopup
                // The popup may not exist yet. When it does, it takes the activity's space id and
                // ownership flag so that its options match this link.
                if (deletePopup != null) {
                    deletePopup.spaceId = activity.spaceId
                    deletePopup.isOwnedByUser = activity.isOwn
                    val isOwn = deletePopup.isOwnedByUser

                    val binding = deletePopup.binding
                    if (binding != null) {
                        // Owners see the delete row and not the report row. Everyone else sees
                        // report and not delete.
                        if (isOwn) {
                            binding.deleteLayout.visibility = View.VISIBLE
                            deletePopup.binding!!.reportLayout.visibility = View.GONE
                        } else {
                            binding.deleteLayout.visibility = View.GONE
                            deletePopup.binding!!.reportLayout.visibility = View.VISIBLE
                        }
                    }
                    // The popup's nodeId comes from editDetails, not from the node list.
                    deletePopup.nodeId = activity.editDetails
                }
            }

            // Owner-only setup: the add icon, the owner layout, and the add, action and menu
            // buttons are wired here. Non-owners get none of these from this method.
            if (activity.isOwn) {
                ViewStyler.getInstance().setTextDrawable(
                    activity.binding!!.addText,
                    R.drawable.icon_add_btn_light
                )
                activity.binding!!.ownerLayout.visibility = View.VISIBLE
                activity.binding!!.ownerLayout.setOnClickListener(
                    LinkDetailsClickListener2(
                        1,
                        activity
                    )
                )
                activity.binding!!.addButton.setOnClickListener(ViewClickDispatcher(activity, 5))
                activity.binding!!.ownerActionButton.setOnClickListener(DispatchClickListener(activity,2))
                activity.binding!!.ownerMenuButton.setOnClickListener(ClickDispatchListener(activity,6))
            }


            var linkDetails = activity.linkDetail!!
            val presenter = activity.presenter as MediaLibPresenter
            val linkType = linkDetails.linkType
            val exploreLinkId = linkDetails.id
            // Comments and likes are requested with this link's own type and id; results go to
            // commentLikeCallback.
            ExploreApi.instance.getCommentAndLikes(linkType, activity.commentLikeCallback, exploreLinkId)

            // The comment and like buttons both receive the same detail object that is stored on
            // the activity.
            activity.binding!!.commentButton.setOnClickListener(ShareCommentClickListener(0, activity, linkDetails))

            activity.binding!!.likeButton.setOnClickListener(AdapterClickListener(5, activity, linkDetails))

            // A non-empty commentId means the screen should go straight to that comment. A bottom
            // sheet for this link opens at once under a fixed tag.
            if (!TextUtils.isEmpty(activity.commentId)) {
                val commentBottomDialog = CommentBottomDialog(
                    activity,
                    linkDetails.id,
                    linkDetails.linkType,
                    activity.commentId,
                    activity.commentDialogListener
                )
                commentBottomDialog?.show(
                    activity.supportFragmentManager,
                    "locateCommentFromMessage_for_link"
                )
            }

            activity.addTag()

            // The link's label is passed on as the current song.
            activity.updateCurrentSong(activity.linkDetail!!.label)


            // The view is recorded with code 4, plus 1 for the user's own link or 2 for anyone
            // else's.
            if (activity.linkDetail != null) {//记录查看link
                AnalyticsManager.instance.recordView(
                    activity.linkDetail!!.id, 4,
                    if (!activity.linkDetail!!.isOwn) 2 else 1
                )
            }

            // submitArticle runs last, after every field and listener above has been set.
            activity.submitArticle()
        }
    }

    override fun onFailure(error: String?) {
        activity!!.showLoading()
        activity.showErrorToast(error)
    }

}
