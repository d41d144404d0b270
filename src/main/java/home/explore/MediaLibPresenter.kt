package home.explore

import android.text.TextUtils
import app.api.request.ApiService
import app.api2.ExploreApi
import app.auth.WeakViewHolder
import app.common.callback.ProgressCallback
import app.common.callback.StringCallback
import app.listener.UserInfo
import c8.ActivityListener
import callback.LinkDetailCallback
import callback.ResourceCallback
import com.evtatra.main.explore.request.CommentAndLikeBean
import com.evtatra.main.explore.request.LikeBean
import com.evtatra.main.explore.request.LinkDetailBean
import com.evtatra.main.explore.request.NodeDetailsBean
import jb.ActivityCallback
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

    /**
     * Every resource of the link of one type (0 image, 1 video, 2 audio), for the link edit screen.
     */
    fun requestResources(linkId: String?, linkType: Int, resourceType: Int, callback: ResourceCallback<ResourcesBean?>) {
        getLinkResources(linkId, linkType, resourceType, resultOf(callback))
    }

    /**
     * Every resource of the link, of all types, for the link edit screen's pages.
     */
    fun requestResources(linkId: String?, linkType: Int, callback: ResourceCallback<ResourcesBean>) {
        pageResources(1, Int.MAX_VALUE, linkId, linkType, -1, object : ProgressCallback<ResourcesBean?> {
            override fun onSuccess(data: ResourcesBean?) {
                if (data != null) callback.succeed(data) else callback.failed(0, null, null)
            }

            override fun onError(data: ResourcesBean?, state: Int, msg: String?) {
                callback.failed(state, msg, data)
            }
        })
    }

    fun deleteResources(resourceIds: List<String>, callback: ResourceCallback<Any?>) {
        ExploreApi.instance.deleteResources(resourceIds, resultOf(callback))
    }

    fun likeLink(linkId: String?, linkType: Int, callback: ResourceCallback<Any?>) {
        ExploreApi.instance.updateLike(linkType, resultOf(callback), linkId)
    }

    fun cancelLikeLink(linkId: String?, linkType: Int, callback: ResourceCallback<Any?>) {
        ExploreApi.instance.submitLike(linkType, resultOf(callback), linkId)
    }

    fun requestLikeByDomain(linkId: String?, linkType: Int, callback: ResourceCallback<LikeBean?>) {
        ExploreApi.instance.fetchLikeInfo(linkType, resultOf(callback), linkId)
    }

    fun requestCommentAndLike(linkId: String, linkType: Int, callback: ResourceCallback<CommentAndLikeBean?>) {
        ExploreApi.instance.getCommentAndLikes(linkType, resultOf(callback), linkId)
    }

    /**
     * The details of the link, from the share endpoint when nobody is logged in.
     */
    fun requestLinkDetail(linkId: String?, linkType: String?, sourceNodeId: String?, callback: LinkDetailCallback<LinkDetailBean>) {
        val client = ExploreApi.instance
        val service = client.create(ApiService::class.java)
        val params = hashMapOf<String, Any?>("linkId" to linkId, "linkType" to linkType, "sourceNodeId" to sourceNodeId)
        val body = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        val call = if (TextUtils.isEmpty(UserInfo.SingletonHolder.getInstance().token)) service.getShareLinkDetail(body) else service.getLinkDetail(body)
        client.requestWithStringCallback(call, object : StringCallback<LinkDetailBean> {
            override fun onSuccess(data: LinkDetailBean) {
                callback.succeed(data)
            }

            override fun onFailure(msg: String?) {
                callback.failed(msg)
            }
        }, LinkDetailBean::class.java)
    }

    /**
     * The details of a node of the link; the screen gets them as ActivityCallback, a failure as
     * ActivityListener.requestError(what, message).
     */
    fun loadNodeDetails(nodeId: String?, what: Int) {
        ExploreApi.instance.getNodeDetails(nodeId ?: "", object : ProgressCallback<NodeDetailsBean> {
            override fun onSuccess(data: NodeDetailsBean?) {
                (getView() as? ActivityCallback)?.requestNodeDetails(data, nodeId)
            }

            override fun onError(data: NodeDetailsBean?, state: Int, msg: String?) {
                (getView() as? ActivityListener)?.requestError(what, msg)
            }
        })
    }

    /**
     * Saves the resources uploaded to a link for userId.
     */
    fun uploadLinkResources(linkId: String?, userId: String?, linkType: String?, resources: List<UploadResourceBean>, callback: LinkDetailCallback<UploadResourcesList?>) {
        saveResources(object : StringCallback<UploadResourcesList?> {
            override fun onSuccess(data: UploadResourcesList?) {
                callback.succeed(data)
            }

            override fun onFailure(msg: String?) {
                callback.failed(msg)
            }
        }, linkId, null, linkType, resources)
    }

    private fun <T> resultOf(callback: ResourceCallback<T?>): ProgressCallback<T> = object : ProgressCallback<T> {
        override fun onSuccess(data: T?) {
            callback.succeed(data)
        }

        override fun onError(data: T?, state: Int, msg: String?) {
            callback.failed(state, msg, data)
        }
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
