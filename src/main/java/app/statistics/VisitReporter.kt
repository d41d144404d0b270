/*
 * reportVisit posts one visit record for a list of object ids as a JSON body through HeartBeatApi,
 * using AnalyticsManager's client with a null callback, so the result is not handled.
 */
package app.statistics

import analytics.AnalyticsManager
import analytics.HeartBeatApi
import app.common.callback.HttpApiClient
import app.config.Config2
import app.listener.UserInfo
import com.alibaba.fastjson.JSON
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object VisitReporter {
    fun reportVisit(visitType: Int, objectIds: List<String?>) {
        // Nothing is sent for an empty list or while Config2.enabled is true.
        if (objectIds.isEmpty()||Config2.enabled) return
        val client: HttpApiClient = AnalyticsManager.instance
        val api = client.create(HeartBeatApi::class.java)
        if (UserInfo.instance == null) {
            val info = UserInfo()
            UserInfo.instance = info
            info.updateFromBean(null)
        }
        // Example: visitType 2 and ids ["a","b"] send objectIds, visitType 2, platform android and
        // the current userId.
        val params = hashMapOf(
            "objectIds" to objectIds,
            "visitType" to visitType,
            "platform" to "android",
            "userId" to UserInfo.instance!!.userId
        )
        client.requestWithStringCallback(
            api.reportVisit(
                JSON.toJSONString(params)
                    .toRequestBody("application/json;charset=UTF-8".toMediaType())
            ),
            null,
            String::class.java
        )

    }
}
