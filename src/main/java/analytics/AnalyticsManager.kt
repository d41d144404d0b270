package analytics

import app.api.AppNetworkConfig
import app.common.callback.StringCallback
import app.log.Logger
import com.alibaba.fastjson.JSON
import com.evtatra.libray.http.OriginalModel
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Reports what the user looks at to the app's statistics endpoints (entering an object, time
 * spent, reading), and logs named interface events. Object types: 1 space, 2 node, 3 article,
 * 4 link, 15 narrative.
 */
class AnalyticsManager : AppNetworkConfig() {

    fun <T> createService(service: Class<T>): T = create(service)

    /** Sends call; the answer's result, parsed as type, goes to callback. */
    fun execute(call: Observable<OriginalModel>, callback: StringCallback<*>?, type: Class<*>) {
        requestWithStringCallback(call, callback, type)
    }

    /** A named interface event; it is only logged. */
    fun trackEvent(name: String?) {
        Logger.log("event: $name")
    }

    fun onEvent(name: String?) = trackEvent(name)

    fun logEvent(name: String?) = trackEvent(name)

    fun track(name: String?) = trackEvent(name)

    fun report() = trackEvent("report")

    /** The user opened object id of type; mode is 1 for the user's own object, 2 for another's. */
    fun reportEnter(id: String?, type: Int, mode: Int) = send(id, type, "enter", mode)

    fun recordView(id: String?, type: Int, mode: Int) = reportEnter(id, type, mode)

    fun recordVisit(id: String?, type: Int, mode: Int) = reportEnter(id, type, mode)

    fun reportViewSpace(spaceId: String?, type: Int, mode: Int) = reportEnter(spaceId, type, mode)

    /** The user spent seconds on object id of type. */
    fun reportStay(id: String?, type: Int, seconds: Int) = send(id, type, "stay", seconds)

    fun reportStayTime(id: String?, type: Int, seconds: Int) = reportStay(id, type, seconds)

    fun reportReadDuration(id: String?, type: Int, seconds: Int) = reportStay(id, type, seconds)

    /** The user read the article id to its end. */
    fun reportRead(id: String?) = send(id, 3, "read", 1)

    fun reportPageView(id: String?) = reportRead(id)

    /** The object id of type was shown with privacyType. */
    fun reportPrivacy(id: String?, type: Int, privacyType: Int) = send(id, type, "privacy", privacyType)

    private fun send(id: String?, type: Int, action: String, value: Int) {
        if (id.isNullOrEmpty()) return
        val params = hashMapOf<String, Any>("objectId" to id, "objectType" to type, "action" to action, "value" to value)
        val body = JSON.toJSONString(params).toRequestBody("application/json;charset=UTF-8".toMediaType())
        requestWithStringCallback(create(HeartBeatApi::class.java).report(body), null, String::class.java)
    }

    /** Where the heartbeat gets its client. */
    object ViewConfig {
        @JvmStatic
        fun repository(): AnalyticsManager = instance
    }

    companion object {
        @JvmField
        val instance = AnalyticsManager()

        @JvmStatic
        fun getInstance(): AnalyticsManager = instance

        @JvmStatic
        fun get(): AnalyticsManager = instance
    }
}
