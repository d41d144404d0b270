/*
 * Serves the node-details screen in three roles. As an adapter child-click listener it opens the
 * narrative behind a tapped narrative name. As a link listener it asks for confirmation before
 * deleting a link. As an upload result callback it turns each uploaded file result into an
 * UploadResourceBean, appends it to the activity's uploadList and submits the whole list through
 * the presenter with NodeDetailsUploadCallback. Results and activity.selectedPaths are matched by
 * index.
 */
package app.explore.listeners

import app.listener.UserInfo
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import android.media.MediaMetadataRetriever
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evtatra.main.R
import com.evtatra.main.explore.activity.NewNodeDetailsActivity
import com.evtatra.main.explore.activity.NodeLinkDeleteListener
import com.evtatra.main.explore.request.NodeContentBean
import com.evtatra.main.widget.CommonDialogFragment
import com.evtatra.main.explore.adapter.NodeLinkBaseAdapter
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.UploadResourceBean
import com.evtatra.main.message.bean.JumpInfoBean
import app.jump.JumpNavigator
import home.explore.MediaLibPresenter
import upload.OssUploader
import upload.ResultCallback
import java.io.File
import java.util.regex.Pattern

class NodeResourceUploadCallback(private val activity: NewNodeDetailsActivity) :
    ResultCallback<Any?>, OnItemChildClickListener, NodeLinkBaseAdapter.LinkListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast requires the item at this position to be a Narrative.
        val item = adapter.getItem(
            position
        ) as NodeDetailsBean.Narrative
        // Only taps on the narrative name are handled; other child views do nothing.
        when (view.getId()) {
            R.id.tv_narrative_name -> {
                val info: JumpInfoBean = JumpInfoBean()
                info.elementId = item.getId()
                info.elementType = 15 //叙事
                JumpNavigator(
                    activity, info
                ).resolveAndJump()
            }
        }
    }

    /**
     * A link row's tap or swipe-delete in the node's link list: asks before deleting that link
     * (NodeLinkDeleteListener deletes it and reloads the links).
     */
    override fun delete(adapter: BaseQuickAdapter<*, *>, pos: Int) {
        val bean = adapter.getItem(pos) as NodeContentBean
        val dialog = CommonDialogFragment()
        dialog.title = activity.getString(R.string.node_detail_delete_link_title)
        dialog.message = activity.getString(R.string.node_detail_delete_link_content)
        dialog.cancelText = activity.getString(R.string.node_detail_delete_cancel)
        dialog.confirmText = activity.getString(R.string.node_detail_delete_confirm)
        dialog.twoButtons = true
        // The listener receives the link bean, and the activity keeps the dialog as
        // deleteLinkDialog.
        dialog.listener = NodeLinkDeleteListener(activity, bean)
        activity.deleteLinkDialog = dialog
        dialog.show(activity.supportFragmentManager, "deleteLinkDialog")
    }

    override fun onResult(results: List<*>) {
        for (i in 0 until results.size) {
            // Each result must be a String that OssUploader can parse. The parsed storage key is
            // used as both the resource name and the storage key.
            val resultItem = OssUploader.parseResourceInfo(
                results[i] as String
            )
            val wHash = resultItem.storageKey
            // The i-th result is paired with the i-th selected path, so a non-empty selectedPaths
            // must hold at least as many paths as there are results. When selectedPaths is empty
            // the url is empty, so no file is found, no size is set and the type becomes image.
            val url: String = if (activity.selectedPaths.size > 0) activity.selectedPaths
                .get(
                    i
                ) else ""
            val resourceBean = UploadResourceBean()
            resourceBean.setResourceName(wHash)
            val file = File(url)
            // The size is set only for an existing regular file; otherwise setResourceSize is not
            // called.
            if (file.exists() && file.isFile()) {
                resourceBean.setResourceSize(file.length())
            }
            // 根据正则判断是图片还是视频
            val isVideo = Pattern.compile(".+\\.(mp4|avi|mov)")
                .matcher(url).matches()
            resourceBean.setResourceType(if (isVideo) 1 else 0) //0: 图片  1: 视频
            resourceBean.setSpaceId(activity.nodeDetails.getSpaceId())
            resourceBean.setRefId(activity.nodeDetails.getRefId())
            resourceBean.setStorageKey(wHash)
            resourceBean.setStorageLocation(url)
            resourceBean.setRefType("2")
            resourceBean.setStorageLocationType(2)
            var timeLength: Long = 0
            if (isVideo) {
                var length = 0
                val mmr = MediaMetadataRetriever()
                try {
                    // 获取本地视频的时长
                    mmr.setDataSource(url)
                    // The duration metadata is in milliseconds. A missing value or an unreadable
                    // file throws, which leaves length at 0, and the retriever is released either
                    // way.
                    length = Integer.parseInt(
                        mmr.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_DURATION
                        )
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    length = 0
                } finally {
                    mmr.release()
                }
                timeLength = length.toLong()
            }
            resourceBean.setTimeLength(timeLength)
            resourceBean.setUserId(UserInfo.SingletonHolder.getInstance().userId)
            resourceBean.setImageWidth(resultItem.imageWidth)
            resourceBean.setImageHeight(resultItem.imageHeight)
            // Beans are appended to uploadList, not replacing it. After the loop the whole list
            // is submitted.
            activity.uploadList.add(resourceBean)
        }
        (activity.presenter as MediaLibPresenter).submitNodeResources(
            NodeDetailsUploadCallback(activity),
            activity.nodeDetails.getId(),
            activity.spaceId, "2",
            activity.uploadList
        )
    }
}
