package app.log

import android.util.Log

/**
 * The app's log: every message goes to logcat under the tag "Logger", prefixed by the thread that
 * wrote it.
 */
object Logger {
    private const val TAG = "Logger"

    /** Logging is always on: every message is written. */
    @JvmStatic
    val isEnabled = true

    /** The message as it is logged: "[thread] message". */
    @JvmStatic
    fun format(msg: String?): String = "[" + Thread.currentThread().name + "] " + msg

    @JvmStatic
    fun formatMessage(msg: String?): String = format(msg)

    @JvmStatic
    fun log(msg: String?) {
        Log.d(TAG, format(msg))
    }

    @JvmStatic
    fun d(msg: String?) {
        Log.d(TAG, format(msg))
    }

    @JvmStatic
    fun debug(msg: String?) {
        Log.d(TAG, format(msg))
    }

    @JvmStatic
    fun logd(msg: String?) {
        Log.d(TAG, format(msg))
    }

    @JvmStatic
    fun info(msg: String?) {
        Log.i(TAG, format(msg))
    }

    @JvmStatic
    fun error(msg: String?) {
        Log.e(TAG, format(msg))
    }

    /** A debug message under the caller's own tag. */
    @JvmStatic
    fun d(tag: String?, msg: String?) {
        Log.d(tag ?: TAG, format(msg))
    }
}
