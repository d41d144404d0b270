/*
 * Fills the edit screen from a loaded article detail. onSuccess stores the detail on the activity
 * and copies its ids, content and first-node data into a new NodeData. It turns the resources into
 * ArtItems and hands both to the activity's nodeData holder. It then shows or hides the clone
 * section and its popup before binding title, content and tags. The remaining layout work is done
 * by a runnable posted to the content layout. onFailure only calls showLoading and shows the
 * message as a toast.
 */
package app.explore.listeners

import android.view.View
import app.common.callback.StringCallback
import com.evtatra.main.databinding.ActivityExploreEditBinding
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.request.ArtItem
import com.evtatra.main.explore.request.NodeData
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.message.bean.NodeArticleDetailBean
import com.evtatra.main.message.bean.NodeBean
import app.log.ToastUtils

class ExploreEditLoadCallback(private val activity: ExploreEditActivity) :
    StringCallback<NodeArticleDetailBean?> {
    override fun onSuccess(data: NodeArticleDetailBean?) {
        // Called first on both the success and the failure path.
        activity.showLoading()
        activity.detailBean = data
        val nodeData = NodeData()
        // A null detail is not accepted: the non-null assertion throws before any view is touched.
        nodeData.setRefType(data!!.refType)
        nodeData.setRefId(data.refId)
        nodeData.setId(data.id)
        nodeData.setArticleContent(data.articleContent)
        val nodes = data.node
        if (nodes != null && nodes.size > 0) {
            // Only the first node supplies the clone flag (true becomes 1, false 0), the node name
            // and the clone list. A second node, when present and non-null, supplies SuName, and
            // its nodeName must be non-null.
            nodeData.setIsCloned(if ((nodes.get(0) as NodeBean).clone) 1 else 0)
            nodeData.setNodeName((nodes.get(0) as NodeBean).nodeName)

            if (nodes.size > 1 && nodes.get(1) != null) {
                nodeData.setSuName((nodes.get(1) as NodeBean).nodeName!!)
            }
            val nodeCloneInfo = (nodes.get(0) as NodeBean).cloneInfo
            if (nodeCloneInfo != null) {
                val cloneInfo = ArrayList<NodeDetailsBean.CloneInfo>()
                // Copied into a new list so NodeData holds its own list; each CloneInfoBean
                // becomes a CloneInfo.
                val collector = CollectingConsumer(cloneInfo, 0)
                nodeCloneInfo.forEach { item ->
                    collector.accept(item)
                }
                nodeData.setCloneInfo(cloneInfo)
            }
        }

        val list = data.resources
        val artItems = ArrayList<ArtItem>()
        if (list != null) {
            // Each ResourceBean becomes an ArtItem.
            val collector = ResourceBannerCollector(artItems, 0)
            list.forEach { e ->
                collector.accept(e)
            }
            // Art items are set only when resources is non-null. With a null list setArtItems is
            // not called, while an empty list sets an empty one.
            activity.nodeData!!.setArtItems(artItems)
        }
        activity.nodeData!!.setNodeData(nodeData)
        val articleCloneInfo = data.cloneInfo
        // The two branches differ only when the article has no clone info: for another user's
        // article the clone layout is hidden, and for the user's own it is left as it is. With
        // clone info, both branches show the layout, pass the list to dataLoader and hide that
        // popup's bottom layout.
        if (!activity.isMyExplore) {
            if (articleCloneInfo != null && !articleCloneInfo.isEmpty()) {
                (activity.binding as ActivityExploreEditBinding).cloneLayout.setVisibility(
                    View.VISIBLE
                )
                val popup = activity.dataLoader
                if (popup != null) {
                    popup.setCloneInfo(
                        articleCloneInfo
                    )
                    val popupBinding = popup.binding
                    if (popupBinding != null) {
                        popupBinding.bottomLayout.setVisibility(View.GONE)
                    }
                }
            } else {
                (activity.binding as ActivityExploreEditBinding).cloneLayout.setVisibility(
                    View.GONE
                )
            }
        } else if (articleCloneInfo != null && !articleCloneInfo.isEmpty()) {
            (activity.binding as ActivityExploreEditBinding).cloneLayout.setVisibility(
                View.VISIBLE
            )
            val popup = activity.dataLoader
            if (popup != null) {
                popup.setCloneInfo(
                    articleCloneInfo
                )
                val popupBinding = popup.binding
                if (popupBinding != null) {
                    popupBinding.bottomLayout.setVisibility(View.GONE)
                }
            }
        }
        // 设置标题内容
        activity.bindTitleViews()
        // 设置文本内容
        activity.loadArticleContent()

        // 设置标签
        activity.setHasTags(false)

        (activity.binding as ActivityExploreEditBinding).contentLayout.post(
            ExploreEditRunnable(
                activity,
                1
            )
        )
    }

    override fun onFailure(message: String?) {
        activity.showLoading()
        ToastUtils.showToastSafely(activity, message!!)
    }
}
