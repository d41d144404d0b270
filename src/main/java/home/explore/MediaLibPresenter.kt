package home.explore

import android.text.TextUtils
import app.api.request.ApiService
import app.api2.ExploreApi
import app.auth.WeakViewHolder
import app.common.callback.ProgressCallback
import app.common.callback.StringCallback
import app.listener.UserInfo
import com.alibaba.fastjson.JSON
import com.evtatra.main.explore.request.ResourcesBean
import com.evtatra.main.explore.request.UploadResourceBean
import com.evtatra.main.explore.request.UploadResourcesList
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Presenter of the media screens (media library, node and link details, the media tabs): loads the
 * resources of a node or link, by page or all at once, and saves newly uploaded ones.
 * Resource types: 0 = image, 1 = video, 2 = audio, -1 = every type.
 */
class MediaLibPresenter : WeakViewHolder() {

    /**
     * One page of the resources of refId.
     */
    fun loadResources(page: Int, refId: String?, refType: Int, resourceType: Int, callback: ProgressCallback<out ResourcesBean?>) {
        loadMediaList(page, refId, refType, resourceType, callback)
    }

    /**
     * The first page of the resources of refId.
     */
    fun loadResources(refId: String?, refType: Int, resourceType: Int, callback: ProgressCallback<out ResourcesBean?>) {
        loadMediaList(1, refId, refType, resourceType, callback)
    }

    fun loadMedia(page: Int, refId: String?, refType: Int, resourceType: Int, callback: ProgressCallback<out ResourcesBean?>) {
        loadMediaList(page, refId, refType, resourceType, callback)
    }

    /**
     * Every resource of refId of one type, in a single page.
     */
    fun loadResourceList(refId: String?, refType: Int, resourceType: Int, callback: ProgressCallback<out ResourcesBean?>) {
        pageResources(1, Int.MAX_VALUE, refId, refType, resourceType, callback)
    }

    /**
     * Every resource of the link of one type, in a single page.
     */
    fun getLinkResources(linkId: String?, linkType: Int, resourceType: Int, callback: ProgressCallback<out ResourcesBean?>) {
        pageResources(1, Int.MAX_VALUE, linkId, linkType, resourceType, callback)
    }

    /**
     * Saves the resources uploaded to a node; the callback gets the stored list.
     */
    fun submitNodeResources(callback: StringCallback<*>, refId: String?, spaceId: String?, refType: String?, resources: List<UploadResourceBean>) {
        saveResources(callback, refId, spaceId, refType, resources)
    }

    /**
     * Saves the resources uploaded to a link; the callback gets the stored list.
     */
    fun uploadResources(callback: StringCallback<*>, refId: String?, spaceId: String?, refType: String?, resources: List<UploadResourceBean>) {
        saveResources(callback, refId, spaceId, refType, resources)
    }

    private fun saveResources(callback: StringCallback<*>, refId: String?, spaceId: String?, refType: String?, resources: List<UploadResourceBean>) {
        val client = ExploreApi.instance
        val params = HashMap<String, Any?>()
        params["refId"] = refId
        params["spaceId"] = spaceId
        params["refType"] = refType
        params["resources"] = resources
        val body = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        val call = client.create(ApiService::class.java).saveResources(body)
        client.requestWithStringCallback(call, callback, UploadResourcesList::class.java)
    }

    companion object {
        const val PAGE_SIZE = 20

        /**
         * One page of PAGE_SIZE resources of refId.
         */
        @JvmStatic
        fun loadMediaList(page: Int, refId: String?, refType: Int, resourceType: Int, callback: ProgressCallback<out ResourcesBean?>) {
            pageResources(page, PAGE_SIZE, refId, refType, resourceType, callback)
        }

        /**
         * Paging at the top level, filters under "query", as ExploreApi.getResourceList sends them;
         * without a login token the share endpoint is used.
         */
        private fun pageResources(page: Int, pageSize: Int, refId: String?, refType: Int, resourceType: Int, callback: ProgressCallback<out ResourcesBean?>) {
            val client = ExploreApi.instance
            val apiService = client.create(ApiService::class.java)
            val map = HashMap<String, Any?>()
            map["pageNum"] = page
            map["pageSize"] = pageSize
            val query = HashMap<String, Any?>()
            if (resourceType != -1) {
                query["resourceType"] = resourceType
            }
            query["refType"] = refType
            if (refId != null) {
                query["refId"] = refId
            }
            map["query"] = query
            val body = JSON.toJSONString(map).toRequestBody("application/json;charset=UTF-8".toMediaType())
            val call = if (TextUtils.isEmpty(UserInfo.SingletonHolder.getInstance().token)) {
                apiService.pageShareResources(body)
            } else {
                apiService.pageResources(body)
            }
            client.requestWithClassCallback(call, callback, ResourcesBean::class.java)
        }
    }
}
