/*
 * Builds follow requests on top of AppNetworkConfig: each call creates a FollowApi proxy with
 * create, fills a parameter map, and hands the resulting Observable to requestWithClassCallback
 * with the bean class the response is parsed into.
 */
package app.follow

import app.api.AppNetworkConfig
import app.common.callback.ProgressCallback
import com.evtatra.main.follow.bean.FollowBean
import com.evtatra.main.follow.bean.FollowResult

class FollowManager : AppNetworkConfig() {

    companion object Holder {
        /**
         * One shared instance, built on first access under a lock, so concurrent first calls get
         * the same object.
         */
        val instance: FollowManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FollowManager()
        }
    }

    fun operateFollow(
        operateType: Int,
        callback2: ProgressCallback<*>,
        userId: String?
    ) {
        val followApi: FollowApi = create(FollowApi::class.java)
        val params: MutableMap<String, Any?> = HashMap()
        params["operateType"] = operateType
        params["userId"] = userId
        requestWithClassCallback(
            followApi.follow(params),
            callback2,
            FollowResult::class.java
        )
    }

    fun searchFollows(
        content: String?,
        followType: Int,
        hasNotRead: Boolean,
        callback2: ProgressCallback<FollowBean>
    ) {
        val followApi: FollowApi = create(FollowApi::class.java)
        val params: MutableMap<String, Any?> = HashMap()
        params["content"] = content
        params["followType"] = followType
        params["hasNotRead"] = hasNotRead
        // Always asks for the first page of up to 500 entries, so entries beyond 500 are never
        // fetched.
        params["pageNum"] = 1
        params["pageSize"] = 500
        requestWithClassCallback(
            followApi.fetchFollowPage(params),
            callback2,
            FollowBean::class.java
        )
    }
}
