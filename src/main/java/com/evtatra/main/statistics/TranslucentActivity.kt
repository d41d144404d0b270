/*
 * Starts the heartbeat through HeartBeatManager, reading its instance first, then closes at once
 * without showing content.
 */
package com.evtatra.main.statistics

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.statistics.HeartBeatManager

class TranslucentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HeartBeatManager.instance
        HeartBeatManager.startHeartbeat()
        finish()
    }
}
