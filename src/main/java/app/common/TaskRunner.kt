package app.common

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs work off the main thread, one task after another, and posts work to the main thread.
 */
object TaskRunner {

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * The main thread's handler, made on first use.
     */
    val lazyValue: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    fun post(task: Runnable) {
        lazyValue.value.post(task)
    }

    fun post(task: () -> Unit) {
        lazyValue.value.post(task)
    }
}
