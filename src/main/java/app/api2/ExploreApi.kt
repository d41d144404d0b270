/*
 * Wraps the explore endpoints of ApiService. Each method builds a request, mostly a HashMap that
 * fastjson serializes into an application/json UTF-8 body, picks the ApiService call, and hands it
 * to requestWithClassCallback or requestWithStringCallback from AppNetworkConfig together with the
 * class the answer is parsed into. Several methods first make sure UserInfo.instance exists,
 * creating one and calling updateFromBean(null) on it, and then branch on its token. An empty
 * token either picks a share endpoint or makes the method return without sending anything or
 * calling back. subscribe and subscribeWithType adapt the request helpers to LinkDetailCallback,
 * and getElementLikedInfo turns fetchLikeInfo's answer into an EventBus event.
 */
package app.api2

import android.text.TextUtils
import app.api.AppNetworkConfig
import app.api.request.ApiService
import app.common.callback.ProgressCallback
import app.common.callback.StringCallback
import app.listener.UserInfo
import callback.LinkDetailCallback
import com.alibaba.fastjson.JSON
import com.evtatra.main.explore.request.CommentAndLikeBean
import com.evtatra.main.explore.request.CommentListBean
import com.evtatra.main.explore.request.LikeBean
import com.evtatra.main.explore.request.NodeArticleListBean
import com.evtatra.main.explore.request.NodeDetailsBean
import com.evtatra.main.explore.request.NodeEditDetailsBean
import com.evtatra.main.explore.request.NodeTagList
import com.evtatra.main.explore.request.ResourcesBean
import kotlin.LazyThreadSafetyMode
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no fields of its own; every method creates a fresh ApiService proxy through create and
 * returns at once, with results arriving only through the callback passed in.
 */
class ExploreApi : AppNetworkConfig() {

    companion object {

        /**
         * Built on first access; the SYNCHRONIZED lazy mode means concurrent first callers all
         * receive the same ExploreApi.
         */
        val instance: ExploreApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ExploreApi() }

        /**
         * Returns the same object as instance, so both entry points share one ExploreApi.
         */
        fun get(): ExploreApi = instance
    }

    /**
     * Sends call; a 200 answer's result, parsed as type, goes to callback.succeed, anything else
     * (or an empty result) to callback.failed.
     */
    @Suppress("UNCHECKED_CAST")
    fun subscribe(call: io.reactivex.Observable<com.evtatra.libray.http.OriginalModel>, callback: LinkDetailCallback<*>?, type: Class<*>) {
        // The cast is unchecked, so succeed receives whatever requestWithStringCallback parsed as
        // type. A mismatch between type and the callback's type argument only shows where the
        // receiver uses the value.
        val target = callback as LinkDetailCallback<Any>?
        requestWithStringCallback(call, object : StringCallback<Any?> {
            override fun onSuccess(data: Any?) {
                // A null parse result is routed to failed(null), so the caller sees a failure with
                // no message rather than a success carrying null.
                if (data != null) target?.succeed(data) else target?.failed(null)
            }

            override fun onFailure(msg: String?) {
                target?.failed(msg)
            }
        }, type)
    }

    /** As subscribe, with the result parsed as type (a list type, say). */
    @Suppress("UNCHECKED_CAST")
    fun subscribeWithType(call: io.reactivex.Observable<com.evtatra.libray.http.OriginalModel>, callback: LinkDetailCallback<*>?, type: com.alibaba.fastjson.TypeReference<*>) {
        // Same unchecked cast as in subscribe; the TypeReference keeps generic arguments, for
        // example a List of some bean, that a plain Class would lose.
        val target = callback as LinkDetailCallback<Any>?
        requestWithTypeReference(call, object : ProgressCallback<Any?> {
            override fun onSuccess(data: Any?) {
                if (data != null) target?.succeed(data) else target?.failed(null)
            }

            // Only msg is passed on; the partial data and the state code from the helper are
            // dropped.
            override fun onError(data: Any?, state: Int, msg: String?) {
                target?.failed(msg)
            }
        }, type)
    }

    fun getCommentList(type: Int, callback2: ProgressCallback<in CommentListBean>, id: String?) {
        val apiService = create(ApiService::class.java)

        val map = HashMap<String, Any?>()
        // A single page of Integer.MAX_VALUE (2147483647) items asks for every comment of refId in
        // one request, so nothing here pages further.
        map["pageNum"] = 1
        map["pageSize"] = Integer.MAX_VALUE
        map["refId"] = id
        map["refType"] = type
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        val call = apiService.listCommentsByDomain(body)
        requestWithClassCallback(call, callback2, CommentListBean::class.java)
    }


    /**
     * 获取节点详情
     * @param nodeId
     * @param callback
     */
    fun getNodeDetails(nodeId: String, callback: ProgressCallback<in NodeDetailsBean>) {
        val apiService = create(ApiService::class.java)
        val map = HashMap<String, String>()
        // Guarantees the instance exists so the !! below cannot throw; the new UserInfo is stored
        // before updateFromBean(null) runs on it, so the token read afterwards comes from that
        // update.
        if (UserInfo.instance == null) {
            val userInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.updateFromBean(null)
        }
        val userInfo = UserInfo.instance!!
        // Without a login token the shared (public) endpoint is used
        val call = if (userInfo.token.isNullOrEmpty()) {
            map["id"] = nodeId
            apiService.getShareNodeDetail(map)
        } else {
            map["nodeId"] = nodeId
            // The map goes to the service call as it is, not through a JSON body as in the other
            // methods.
            apiService.getNodeDetail(map)
        }
        requestWithClassCallback(call, callback, NodeDetailsBean::class.java)
    }


    /**
     * 获取资源列表
     * @param refId
     * @param callback
     */
    fun getResourceList(refId: String?, refType: Int, resourceType: Int, callback: ProgressCallback<in ResourcesBean>) {
        val apiService = create(ApiService::class.java)
        val map = HashMap<String, Any?>()
        map["pageNum"] = 1
        map["pageSize"] = Integer.MAX_VALUE
        val querys = HashMap<String, Any?>()
        // -1 means "any resource type": the key is left out of the query, as is refId when null.
        // For example, refType 2, resourceType -1 and refId "a" give a query holding only refType
        // 2 and refId "a" inside the paging map.
        if (resourceType != -1) {
            querys["resourceType"] = resourceType
        }
        querys["refType"] = refType
        if (refId != null) {
            querys["refId"] = refId
        }
        // The filters are nested under "query", while the paging values stay at the top level.
        map["query"] = querys
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        if (UserInfo.instance == null) {
            val userInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.updateFromBean(null)
        }
        val userInfo = UserInfo.instance!!
        // Uses TextUtils.isEmpty, which treats null and "" alike, the same test as isNullOrEmpty
        // in the other methods.
        val call = if (TextUtils.isEmpty(userInfo.token)) {
            apiService.pageShareResources(body)
        } else {
            apiService.pageResources(body)
        }
        requestWithClassCallback(call, callback, ResourcesBean::class.java)
    }

    /**
     * 获取节点标签列表
     * @param refId
     * @param callback
     */
    fun getNodeTags(refId: String?, refType: Int, callback: StringCallback<in NodeTagList>) {
        val apiService = create(ApiService::class.java)

        val map = HashMap<String, Any?>()
        map["refId"] = refId
        map["refType"] = refType
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        if (UserInfo.instance == null) {
            val userInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.updateFromBean(null)
        }
        val userInfo = UserInfo.instance!!
        // Same bootstrap-then-branch pattern as getNodeDetails: no token selects
        // searchShareLabelList, otherwise searchInstantLabelList, and both bodies carry refId and
        // refType.
        val call = if (userInfo.token.isNullOrEmpty()) {
            apiService.searchShareLabelList(body)
        } else {
            apiService.searchInstantLabelList(body)
        }
        requestWithStringCallback(call, callback, NodeTagList::class.java)
    }

    /**
     * Sends domainId and likeType to saveLike. A null domainId is dropped from the JSON body.
     */
    fun updateLike(likeType: Int, callback2: ProgressCallback<in String>, domainId: String?) {
        val apiService = create(ApiService::class.java)

        val map = HashMap<String, Any?>()
        // Same body and the same saveLike endpoint as queryLikeStatus, so the two methods are
        // interchangeable as shown.
        map["domainId"] = domainId
        map["likeType"] = likeType
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = apiService.saveLike(body)
        requestWithClassCallback(call, callback2, String::class.java)
    }

    /**
     * 发布评论
     * @param linkId
     * @param linkType
     * @param content
     * @param callback2
     */
    fun addLinkComment(linkId: String, linkType: String, content: String, callback2: ProgressCallback<in String>) {
        if (UserInfo.instance == null) {
            val userInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.updateFromBean(null)
        }
        val userInfo = UserInfo.instance!!
        // Without a token the method returns before any request, and callback2 is never invoked,
        // so a caller waiting on it gets no success and no error.
        if (userInfo.token.isNullOrEmpty()) {
            return
        }
        val apiService = create(ApiService::class.java)

        val map = HashMap<String, Any?>()
        // The link id is sent under the key "id", not "linkId" as fetchLinkInfo uses.
        map["id"] = linkId
        map["linkType"] = linkType
        map["content"] = content
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = apiService.saveComment(body)
        requestWithClassCallback(call, callback2, String::class.java)
    }


    fun reportPlayTime(nodeId: String?, adverIndex: Long?, callback: StringCallback<in String>) {
        if (UserInfo.instance == null) {
            val userInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.updateFromBean(null)
        }

        // Same silent return as addLinkComment: with no token neither a request nor a callback
        // happens.
        if (TextUtils.isEmpty(UserInfo.instance!!.token)) {
            return
        }

        val apiService = create(ApiService::class.java)

        val map = HashMap<String, Any?>()
        // The node id is sent under the key storageKey. timeLength is only added when adverIndex
        // is non-null, so a null length sends storageKey alone.
        map["storageKey"] = nodeId
        if (adverIndex != null) {
            map["timeLength"] = adverIndex
        }
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = apiService.updateResourceTimeLength(body)
        requestWithStringCallback(call, callback, String::class.java)
    }

    fun updateUserProfile(nickname: String?, spaceDesc: String?, sex: Int?, birthday: String?, area: String?, areaCode: String?,
                          callback2: ProgressCallback<in String>) {

        val apiService = create(ApiService::class.java)

        // All six fields are put into the map even when null, so the body holds whichever of them
        // the caller passed.
        val map = HashMap<String, Any?>()
        map["area"] = area
        map["areaCode"] = areaCode
        map["birthday"] = birthday
        map["spaceDesc"] = spaceDesc
        map["nickname"] = nickname
        map["sex"] = sex
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = apiService.updateUserInfo(body)
        requestWithClassCallback(call, callback2, String::class.java)
    }


    fun addNodeTag(tag: String, refId: String, refType: Int, spaceId: String, callback: StringCallback<in NodeTagList>) {
        val apiService = create(ApiService::class.java)

        val map = HashMap<String, Any?>()
        map["refId"] = refId
        // refType goes out as a string, for example 3 becomes "3", while the other methods send it
        // as a number.
        map["refType"] = "" + refType
        map["labelName"] = tag
        // spaceId is only sent here; none of the tag reads in this class pass it.
        map["spaceId"] = spaceId
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = apiService.addLabel(body)
        requestWithStringCallback(call, callback, NodeTagList::class.java)
    }

    /**
     * 提交点赞
     * @param elementType
     * @param callback2
     * @param id
     */
    fun submitLike(elementType: Int, callback2: ProgressCallback<in String>, id: String?) {
        val apiService = create(ApiService::class.java)

        val map = HashMap<String, Any?>()
        // The same domainId and likeType body as updateLike, but sent to cancelLike.
        map["domainId"] = id
        map["likeType"] = elementType
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = apiService.cancelLike(body)
        requestWithClassCallback(call, callback2, String::class.java)
    }

    /**
     * Deletes node id, as the node's delete confirm asks; the answer is the deleted node.
     */
    fun getNodeEditDetails(id: String?, callback: StringCallback<in NodeEditDetailsBean>) {
        val apiService = create(ApiService::class.java)

        val map = HashMap<String, Any?>()
        // The single id field is sent to deleteIndividualNode, and the answer is parsed as
        // NodeEditDetailsBean.
        map["id"] = id
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = apiService.deleteIndividualNode(body)
        requestWithStringCallback(call, callback, NodeEditDetailsBean::class.java)
    }


    /**
     * 更改状态
     * @param id
     * @param callback2
     */
    fun getContentState(id: String?, callback2: ProgressCallback<in String>) {
        val apiService = create(ApiService::class.java)

        val map = HashMap<String, Any?>()
        // The id is sent as contentId to deleteComment, and the plain String answer goes to
        // callback2.
        map["contentId"] = id
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = apiService.deleteComment(body)
        requestWithClassCallback(call, callback2, String::class.java)
    }

    fun fetchLinkInfo(domainId: String?, type: Int, callback: StringCallback<in String>) {
        val apiService = create(ApiService::class.java)
        val map = HashMap<String, Any?>()
        // domainId is sent as linkId and type as linkType to deleteLink.
        map["linkId"] = domainId
        map["linkType"] = type
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = apiService.deleteLink(body)
        requestWithStringCallback(call, callback, String::class.java)
    }

    fun getResourcesByKeys(storageKey: List<String>, callback: ProgressCallback<in ResourcesBean>) {
        val apiService = create(ApiService::class.java)
        // The key list is passed straight to removeResources with no JSON wrapping, and the answer
        // is parsed as ResourcesBean.
        val call = apiService.removeResources(storageKey)
        requestWithClassCallback(call, callback, ResourcesBean::class.java)
    }

    fun deleteResources(resourceIds: List<String>, callback: ProgressCallback<in String>) {
        val apiService = create(ApiService::class.java)
        // Same removeResources call as getResourcesByKeys, but the answer is parsed as a plain
        // String.
        requestWithClassCallback(apiService.removeResources(resourceIds), callback, String::class.java)
    }

    fun deleteArticle(id: String?, callback: ProgressCallback<in String>) {
        val apiService = create(ApiService::class.java)
        // hashMapOf builds the same one-key map the other methods fill by hand.
        val body = JSON.toJSONString(hashMapOf("id" to id))
            .toRequestBody("application/json;charset=UTF-8".toMediaType())
        requestWithClassCallback(apiService.deleteArticle(body), callback, String::class.java)
    }

    /**
     * 根据标签Id获取标签详情
     * @param labelId
     * @param callback
     */
    fun getTagDetail(labelId: String, callback: StringCallback<in NodeTagList>) {
        val apiService = create(ApiService::class.java)

        val map = HashMap<String, Any?>()
        // Only labelId is sent to deleteLabel. removeTag uses the same endpoint and also adds
        // refId.
        map["labelId"] = labelId
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = apiService.deleteLabel(body)
        requestWithStringCallback(call, callback, NodeTagList::class.java)
    }


    /**
     * Removes the label tagId from the tag list of refId; the answer is that list as it is now.
     */
    fun removeTag(tagId: String?, refId: String?, callback: StringCallback<in NodeTagList>) {
        val apiService = create(ApiService::class.java)

        val map = HashMap<String, Any?>()
        // labelId and refId together go to deleteLabel; the NodeTagList parse of the answer is
        // what reaches the callback.
        map["labelId"] = tagId
        map["refId"] = refId
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = apiService.deleteLabel(body)
        requestWithStringCallback(call, callback, NodeTagList::class.java)
    }


    fun fetchLikeInfo(likeType: Int, callback2: ProgressCallback<in LikeBean>, domainId: String?) {
        val apiService = create(ApiService::class.java)
        val map = HashMap<String, Any?>()
        // Read counterpart of the like calls: the same domainId and likeType body goes to
        // getLikeByDomain, and the answer is parsed into LikeBean.
        map["domainId"] = domainId
        map["likeType"] = likeType
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        val call = apiService.getLikeByDomain(body)
        requestWithClassCallback(call, callback2, LikeBean::class.java)
    }


    fun addResourceUrl(id: String, url: String, callback2: ProgressCallback<in String>) {
        val apiService = create(ApiService::class.java)
        // A String-only map, since both values are non-null strings, sent to customHeadPortrait.
        val map = HashMap<String, String>()
        map.put("id", id)
        map.put("url", url)
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        val call = apiService.customHeadPortrait(body)

        requestWithClassCallback(call, callback2, String::class.java)
    }


    /**
     * 获取最新文章
     * @param refId
     */
    fun getNodeArticles(refId: String, id: Int, callback: StringCallback<in NodeArticleListBean>) {
        val apiService = create(ApiService::class.java)
        val map = HashMap<String, Any?>()
        // Same all-in-one page as getResourceList, with resLimit fixed at 4 inside the query
        // alongside refId and refType.
        map["pageNum"] = 1
        map["pageSize"] = Integer.MAX_VALUE
        val querys = HashMap<String, Any?>()
        querys["refId"] = refId
        querys["refType"] = id
        querys["resLimit"] = 4
        map["query"] = querys
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        if (UserInfo.instance == null) {
            val userInfo = UserInfo()
            UserInfo.instance = userInfo
            userInfo.updateFromBean(null)
        }
        val userInfo = UserInfo.instance!!
        // No token selects pageLastExploreNodes, otherwise pageArticleTitle, and both get the same
        // body.
        val call = if (TextUtils.isEmpty(userInfo.token)) {
            apiService.pageLastExploreNodes(body)
        } else {
            apiService.pageArticleTitle(body)
        }
        requestWithStringCallback(call, callback, NodeArticleListBean::class.java)
    }

    fun getCommentAndLikes(elementType: Int, callback2: ProgressCallback<in CommentAndLikeBean>, id: String) {
        val apiService = create(ApiService::class.java)

        val map = HashMap<String, Any?>()
        // elementType and id are sent as they are to sumCommentAndLike, with no login check.
        map["elementType"] = elementType
        map["id"] = id
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        val call = apiService.sumCommentAndLike(body)
        requestWithClassCallback(call, callback2, CommentAndLikeBean::class.java)
    }

    /**
     * Likes domainId (of likeType): its callers send it while the like is off and submitLike (the
     * cancel) while it is on, so domainId and likeType go to saveLike; the answer reaches
     * callback2 as it came.
     */
    fun queryLikeStatus(likeType: Int, callback2: ProgressCallback<in String>, domainId: String?) {
        val apiService = create(ApiService::class.java)

        val map = HashMap<String, Any?>()
        map["domainId"] = domainId
        map["likeType"] = likeType
        val json = JSON.toJSONString(map)
        val body = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        // Same saveLike request as updateLike; nothing here reads the current like state first.
        val call = apiService.saveLike(body)
        requestWithClassCallback(call, callback2, String::class.java)
    }

    /**
     * Fetches the like state and count of element id (of elementType) shown on the link linkId.
     * The answer, or the failure message, goes out on the EventBus as an ElementLikedInfo of that
     * link, which the link's screen takes.
     */
    fun getElementLikedInfo(elementType: Int, linkId: String?, id: String?) {
        // linkId is never sent to the server; id becomes domainId and elementType becomes likeType
        // in fetchLikeInfo, and linkId only tags the posted event so subscribers can match it.
        fetchLikeInfo(elementType, object : ProgressCallback<LikeBean> {
            override fun onSuccess(data: LikeBean?) {
                // data may still be null here if the helper reports success without a body, so
                // subscribers should not assume a LikeBean is present.
                org.greenrobot.eventbus.EventBus.getDefault().post(ElementLikedInfo(linkId, data, null))
            }

            override fun onError(data: LikeBean?, state: Int, msg: String?) {
                // On error the event carries only the message, with a null LikeBean; the helper's
                // data and state are dropped.
                org.greenrobot.eventbus.EventBus.getDefault().post(ElementLikedInfo(linkId, null, msg))
            }
        }, id)
    }
}
