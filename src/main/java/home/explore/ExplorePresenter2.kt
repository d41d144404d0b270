/*
 * Builds JSON POST bodies with fastjson and sends them through the Retrofit instance from
 * ExploreApi, passing parsed responses to the view held by WeakViewHolder. loadExplorePage wraps
 * an inline ResultCallback in ExploreListCallback. loadSpaceItems routes results through
 * SpaceLoadListener and HomeExploreMoreCallback, chooses an endpoint by whether the shared
 * UserInfo has a token, then sends analytics. Callbacks check getView() again because the view may
 * be gone when the response arrives.
 */
package home.explore

import analytics.AnalyticsManager
import android.text.TextUtils
import app.api.request.ApiService
import app.api2.ExploreApi
import app.auth.WeakViewHolder
import app.explore.callback.ExploreView
import app.listener.UserInfo
import app.statistics.VisitReporter
import app.view.BaseView
import app.space.callback.ResultCallback
import com.alibaba.fastjson.JSON
import app.util.RequestHelper
import com.evtatra.main.explore.request.ExploreList
import com.evtatra.main.explore.request.HomeExploreMoreBean
import explore.callback.ExploreListCallback
import explore.callback.HomeExploreMoreCallback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ExplorePresenter2 : WeakViewHolder() {
    val loader = RequestHelper()

    fun loadExplorePage(pageNum: Int, pageSize: Int) {
        // With no attached view the method returns before building any request.
        if (null == getView()) return
        getView()!!.hideLoading()

        val callback = object : ResultCallback {
            override fun onSuccess(result: Any) {
                // A null view here means the response came after detachment, so the result is
                // dropped.
                if (null == getView()) return
                (getView() as ExploreView).showLoading()
                if (result is ExploreList) {
                    (getView() as ExploreView).showExploreList(result)
                }
            }

            override fun onError(errorMsg: String) {
                if (null == getView()) return
                (getView() as ExploreView).showLoading()
                (getView() as ExploreView).showError(errorMsg)
            }

            override fun showLoading() {
            }

            override fun hideLoading() {
            }
        }
        val retrofit = ExploreApi.instance
        val callback2 = ExploreListCallback(callback)
        val service = retrofit.create(ApiService::class.java)
        val params = HashMap<String?, Any?>()
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        // The query is sent as the literal string "{}", not as a nested JSON object.
        params["query"] = "{}"
        val jsonParams = JSON.toJSONString(params)
        val body = jsonParams.toRequestBody("application/json;charset=UTF-8".toMediaType())
        // The response string is parsed into ExploreList before it reaches callback2.
        retrofit.requestWithStringCallback(service.pageLastExploreNodes(body), callback2, ExploreList::class.java)
    }

    fun loadSpaceItems(accessType: Int, sessionId: String?, size: Int, spaceId: String) {
        val callback = SpaceLoadListener(this)
        val callback2 = HomeExploreMoreCallback(callback)
        val retrofit = ExploreApi.instance
        val service = retrofit.create(ApiService::class.java)
        val params = HashMap<String?, Any?>()
        params["accessType"] = accessType
        params["filerCloned"] = 0
        params["size"] = 20
        params["sortType"] = size
        params["spaceId"] = spaceId
        params["only3D"] = false
        // A null sessionId leaves the key out of the body instead of sending it as null.
        if (sessionId != null) {
            params["sessionId"] = sessionId
        }
        val jsonParams = JSON.toJSONString(params)
        val body = jsonParams.toRequestBody("application/json;charset=UTF-8".toMediaType())
        // Create and initialise the shared user info on first use
        if (UserInfo.instance == null) {
            val created = UserInfo()
            UserInfo.instance = created
            created.updateFromBean(null)
        }
        val userInfo = UserInfo.instance!!
        // A null or empty token selects listShareExploreNodes, and any other token selects
        // listExploreNodes.
        val response = if (TextUtils.isEmpty(userInfo.token)) {
            service.listShareExploreNodes(body)
        } else {
            service.listExploreNodes(body)
        }
        retrofit.requestWithStringCallback(response, callback2, HomeExploreMoreBean::class.java)
        // accessType 5 is reported with 2 as the last argument and every other value with 1; only
        // accessType 5 also triggers a visit report.
        AnalyticsManager.getInstance().reportViewSpace(spaceId, 1, if (accessType == 5) 2 else 1)
        if (accessType == 5) {
            VisitReporter.reportVisit(1, listOf(spaceId))
        }
    }
}
