/*
 * Turns a fetched article detail into a launch of ExploreEditActivity; JumpNavigator passes it as
 * the callback for article elements. Both outcomes first close the shared loading dialog in
 * DialogHolder that the navigator opened. On success it copies the article, its first node and its
 * resources into a NodeData extra. On failure it shows the error as a toast.
 */
package app.jump

import android.app.Activity
import android.content.Intent
import app.common.callback.StringCallback
import app.log.ToastUtils
import com.evtatra.main.explore.activity.ExploreEditActivity
import com.evtatra.main.explore.request.ArtItem
import com.evtatra.main.explore.request.NodeData
import com.evtatra.main.message.bean.JumpInfoBean
import com.evtatra.main.message.bean.NodeArticleDetailBean
import com.evtatra.main.utils.DialogHolder

/**
 * 文章详情回调类
 * 处理获取文章详情后的跳转逻辑
 */
class ArticleDetailCallback(
    val activity: Activity?,
    val jumpInfo: JumpInfoBean,
    val tag: JumpNavigator
) : StringCallback<NodeArticleDetailBean?> {
    
    override fun onSuccess(resultEntity: NodeArticleDetailBean?) {
        // The dialog is closed only while the activity is still alive and the dialog is showing.
        // Clearing the holder drops the reference to the dismissed dialog.
        if (activity != null && !activity.isFinishing) {
            if (DialogHolder.dialog?.isShowing == true) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
        
        // A null result opens nothing, and the dialog is already gone by this point.
        resultEntity?.let { articleDetailBean ->
            val intent = Intent()
            val nodeData = NodeData().apply {
                isMyExplore = articleDetailBean.own
                nodeId = articleDetailBean.node?.get(0)?.id
                id = articleDetailBean.id
                nodeName = articleDetailBean.node?.get(0)?.nodeName
                spaceId = articleDetailBean.spaceId
                articleContent = articleDetailBean.articleContent
                reported_type = 2
                refType = articleDetailBean.refType
                refId = articleDetailBean.refId
                artItems = articleDetailBean.resources!!.mapTo(ArrayList()) { resourceBean ->
                    ArtItem().apply {
                        auditType = resourceBean.auditStatus
                        key = resourceBean.storageKey
                        type = resourceBean.resourceType
                        filePath = resourceBean.storageLocation
                        // A resource without an id gets 0 instead of failing.
                        resourceId = resourceBean.id?.toLong() ?: 0L
                        fileName = resourceBean.resourceName
                        timeLength = resourceBean.timeLength
                        resourceSize = resourceBean.resourceSize
                    }
                }
            }
            intent.run {
                putExtra("EXTRA_NODE_DATA", nodeData)
                putExtra("EXPLORE_COMMENT_ID", jumpInfo.commentId)
                // The navigator's context starts the screen, so a null activity here does not stop
                // the launch.
                setClass(tag.context, ExploreEditActivity::class.java)
            }
            
            tag.context.startActivity(intent)
        }
    }

    override fun onFailure(errorMessage: String?) {
        if (activity != null && !activity.isFinishing) {
            if (DialogHolder.dialog?.isShowing == true) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
        
        // The toast needs both a message and an activity; without either, the failure is silent.
        errorMessage?.let { 
            activity?.let { a -> ToastUtils.showToastSafely(a, it) }
        }
    }
}
