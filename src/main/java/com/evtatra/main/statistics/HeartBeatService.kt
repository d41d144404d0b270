/*
 * Posts a small JSON heartbeat, the body {"platform":2000}, to the analytics backend on a
 * repeating Timer, but only when Config2 allows it. onCreate creates the Timer and schedules the
 * one HeartBeatTask instance. onDestroy cancels both the Timer and the task. Each run sends its
 * request through the analytics repository's HeartBeatApi and logs the result through
 * HeartBeatCallback.
 */
package com.evtatra.main.statistics

import analytics.AnalyticsManager
import analytics.HeartBeatApi
import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.alibaba.fastjson.JSON
import app.config.Config2
import app.common.callback.StringCallback
import app.log.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Timer
import java.util.TimerTask

class HeartBeatService : Service() {

    var timer: Timer? = null
    /**
     * One task per service instance; a java.util TimerTask can be scheduled only once, so it
     * serves the single schedule call in onCreate.
     */
    val heartbeatTask = HeartBeatTask()

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        timer = Timer()
        // Both conditions must hold; with count below 2 or enabled true, the Timer exists but
        // nothing is sent.
        if (Config2.count >= 2) {
            if (!Config2.enabled) {
                // Sends a heartbeat right away, then every 10 seconds
                timer!!.schedule(heartbeatTask, 0L, 10000L)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        // Cancelling the task as well as the Timer stops it from running again.
        heartbeatTask.cancel()
    }

    class HeartBeatTask : TimerTask() {
        override fun run() {
            Logger.debug("heartbeat live")
            val repository = AnalyticsManager.ViewConfig.repository()
            val callback = HeartBeatCallback()
            val api = repository.createService(HeartBeatApi::class.java)
            val params = HashMap<String, Any>()
            params["platform"] = 2000
            val json = JSON.toJSONString(params)
            repository.execute(
                api.heartbeat(json.toRequestBody("application/json;charset=UTF-8".toMediaType())),
                callback,
                String::class.java
            )
        }

        class HeartBeatCallback : StringCallback<String?> {
            override fun onSuccess(data: String?) {
                Logger.info("heartbeat succeed")
            }

            override fun onFailure(error: String?) {
                Logger.debug("heartbeat failed")
            }
        }
    }
}
