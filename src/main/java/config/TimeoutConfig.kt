package config

import android.os.Handler
import android.os.Looper

/**
 * The music widget's idle countdown: timeoutMs counts down in whole seconds while a widget is
 * registered; at 0 every registered widget is told (and fades). Showing the widget again sets
 * timeoutMs back. mode is 1 while counting, 0 once it ran out.
 */
object TimeoutConfig {
    interface TimeoutListener {
        fun onTimeout(timeout: Int)
    }

    private const val TICK_MS = 1000

    @JvmField
    var timeoutMs = 30000

    @JvmField
    var mode = 1

    @JvmField
    val registeredViews: MutableList<TimeoutListener> = ArrayList()

    private val handler = Handler(Looper.getMainLooper())

    private val tick = object : Runnable {
        override fun run() {
            if (registeredViews.isEmpty()) return
            if (timeoutMs > 0) {
                timeoutMs = maxOf(0, timeoutMs - TICK_MS)
                mode = 1
                if (timeoutMs == 0) {
                    mode = 0
                    for (listener in ArrayList(registeredViews)) {
                        listener.onTimeout(0)
                    }
                }
            }
            handler.postDelayed(this, TICK_MS.toLong())
        }
    }

    /** Adds listener (once) and keeps the countdown running while any listener is registered. */
    @JvmStatic
    fun register(listener: TimeoutListener) {
        if (!registeredViews.contains(listener)) {
            registeredViews.add(listener)
        }
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, TICK_MS.toLong())
    }
}
