/*
 * Bundles four unrelated callbacks, and each casts target to the page its interface method
 * expects: a cache-clear result (ClearCacheListener), the end of the space reveal (SpaceActivity),
 * finished link uploads (NewLinkDetailsActivity) and row clicks in the add-line dialog
 * (AddLineDialog). Calling a method with the wrong kind of target throws ClassCastException.
 * Uploaded files flow through onResult, become UploadResourceBean entries in the page's upload
 * list, and the whole list goes to the presenter in one call.
 */
package app.dispatch

import android.media.MediaMetadataRetriever
import android.view.View

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.evtatra.main.R
import com.evtatra.main.databinding.ActivitySpaceCenterLayoutBinding
import com.evtatra.main.explore.activity.NewLinkDetailsActivity
import com.evtatra.main.explore.request.UploadResourceBean
import com.evtatra.main.mine.SpaceActivity
import com.evtatra.main.narrative.bean.NarrativeLineItemBean
import com.evtatra.main.narrative.dialog.AddLineDialog
import com.evtatra.main.utils.DialogHolder

import app.media.viewer.ConsumerAdapter
import app.explore.listeners.LinkUploadCallback
import home.explore.MediaLibPresenter
import io.reactivex.functions.Consumer
import app.common.callback.HttpApiClient
import app.narrative.listener.AddLineDismissListener
import app.narrative.listener.LinkDetailOpener
import app.mine.listener.SpaceActivityRefreshEnabler
import app.narrative.NarrativeApi
import app.narrative.NarrativeService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.dialog.ClearCacheListener
import app.log.AnimUtil
import app.log.ToastUtils
import upload.OssUploader
import upload.ResultCallback
import app.listener.UserInfo

import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class SpaceLinkCacheCallbacks(
    val target: Any,
) :
    ResultCallback<Any?>,
    AnimUtil.SpaceCallback,
    OnItemChildClickListener,
    Consumer<Any?> {
    /**
     * Runs once the cache is cleared; t must be a Long, or the cast throws, and the size itself is
     * not used.
     */
    override fun accept(t: Any?) {
        val t1 = target as ClearCacheListener
        val cacheSize = t as Long
        val activity = t1.activity
        if (activity != null && !activity.isFinishing) {
            // The shared dialog is dismissed and then set to null, so a later check of
            // DialogHolder sees no dialog.
            if (DialogHolder.dialog != null && DialogHolder.dialog!!.isShowing) {
                DialogHolder.dialog!!.dismiss()
                DialogHolder.dialog = null
            }
        }
        ToastUtils.showToastSafely(
            activity!!,
            activity.resources.getString(R.string.mine_clear_cache_succeed_message)
        )
    }

    /**
     * Runs when the space reveal ends: the space view pauses, and the content and menu layouts
     * become visible before fading from 0 to 1 over 300 ms.
     */
    override fun callback() {
        val t1 = target as SpaceActivity
        var binding = (t1.binding!! as ActivitySpaceCenterLayoutBinding)
        binding.spaceView.onPause()
        binding.contentLayout.visibility = View.VISIBLE
        binding.menuLayout.visibility = View.VISIBLE
        AnimUtil.animateAlpha(binding.contentLayout, 0.0f, 1.0f, DateTabProfileCallbacks(t1, 16))
        AnimUtil.animateAlpha(binding.menuLayout, 0.0f, 1.0f, ProfilePickerTouchCallbacks(t1, 16))
        // The timer fires once, 1000 ms later on the main thread, and hands its single tick (0L)
        // to SpaceActivityRefreshEnabler.
        val timer = Observable.timer(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        val refreshEnabler = SpaceActivityRefreshEnabler(t1)
        timer.subscribe(ConsumerAdapter(2) { refreshEnabler(it as Long) })
    }

    override fun onResult(results: List<*>) {
        // Each result must be an uploaded URL string; any other element fails the cast.
        val url = results.map { it as String }
        val t = target as NewLinkDetailsActivity
        var uploadResList = t.uploadList
        // url and selectedPaths are paired by index, so a non-empty selectedPaths shorter than url
        // throws IndexOutOfBoundsException.
        for (index in url.indices) {
            // The uploader parses the storage key and the picture size out of the URL.
            val uploadRes = OssUploader.parseResourceInfo(url[index])
            var uploadName = uploadRes.storageKey
            // With no selected paths, storageLocation is "", so the file check fails, the size
            // stays unset and the type becomes 0.
            var storageLocation = if (t.selectedPaths.size > 0) t.selectedPaths[index] else ""
            val uploadResources = UploadResourceBean()
            uploadResources.setResourceName(uploadName)
            val file = File(storageLocation)
            if (file.exists() && file.isFile) {
                uploadResources.setResourceSize(file.length())
            }
            // 判断是视频 还是 图片  1:视频 0:图片
            var isVideo =
                Pattern.compile(".+\\.(mp4|avi|mov)").matcher(storageLocation).matches()
            uploadResources.setResourceType(if (isVideo) 1 else 0)
            uploadResources.setSpaceId(t.spaceId)
            uploadResources.setRefId(t.linkDetail!!.id)
            uploadResources.setStorageKey(uploadName)
            uploadResources.setStorageLocation(storageLocation)
            uploadResources.setRefType("2")
            uploadResources.setStorageLocationType(2)
            // 如果是视频时长
            var duration: Long = 0
            // The duration is read in milliseconds; missing metadata makes !! throw inside the
            // try, so duration stays 0.
            if (isVideo) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(storageLocation)
                    duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt().toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Release has its own try, so a failure there cannot escape onResult.
                    try {
                        retriever.release()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            uploadResources.setTimeLength(duration)
            uploadResources.setUserId(UserInfo.SingletonHolder.getInstance().userId)
            uploadResources.setImageHeight(uploadRes.imageHeight)
            uploadResources.setImageWidth(uploadRes.imageWidth)
            // Entries are appended to whatever list t.uploadList returned, and that same list is
            // what the presenter receives below.
            uploadResList.add(uploadResources)
        }
        (t.presenter as MediaLibPresenter).uploadResources(
            LinkUploadCallback(t),
            t.linkDetail!!.id,
            t.spaceId,
            t.linkType,
            uploadResList
        )
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val t = target as AddLineDialog
        // The item at position must be a NarrativeLineItemBean; which button was tapped picks the
        // request.
        var lineBean = adapter.getItem(position) as NarrativeLineItemBean
        when (view.id) {
            R.id.rl_content -> {
                // 预览
                val client: HttpApiClient = NarrativeService.lazyInstance
                // A null id throws here, before any request is built.
                val elementId = lineBean.id!!
                val opener = LinkDetailOpener(t, lineBean)
                val api = client.create(NarrativeApi::class.java)
                val params = hashMapOf<String, Any?>("elementId" to elementId)
                // elementType is sent as the string "3" inside a JSON body, while the use request
                // below sends linkType as the Int 3.
                params["elementType"] = 3.toString()
                val json = JSON.toJSONString(params)
                // LinkDetailOpener receives the check's answer, which is read as a String.
                client.requestWithClassCallback(
                    api.checkElement(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                    opener,
                    String::class.java
                )
            }

            R.id.btn_use -> {
                // 使用
                val client: HttpApiClient = NarrativeService.lazyInstance
                val linkId = lineBean.id
                val linkType: Int = 3
                // The node ids come from the dialog's arguments; with no arguments, all three are
                // null in params.
                val narrativeId = t.arguments?.getString("narrativeId")
                val headNodeId = t.arguments?.getString("hid")
                val nextNodeId = t.arguments?.getString("nid")
                val listener = AddLineDismissListener(t)
                val api = client.create(NarrativeApi::class.java)
                val params = HashMap<String, Any?>()
                params["linkId"] = linkId
                params["linkType"] = linkType
                params["narrativeId"] = narrativeId
                params["headNarrativeNodeId"] = headNodeId
                params["nextNarrativeNodeId"] = nextNodeId
                // AddLineDismissListener handles the answer, which is read as Any.
                client.requestWithClassCallback(api.createNarrativeLine(params), listener, Any::class.java)
            }
        }
    }
}
