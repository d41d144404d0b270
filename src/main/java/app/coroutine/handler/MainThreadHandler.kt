/*
 * Wraps a main-Looper Handler in HandlerBackedDispatcher once, when the file is loaded, to give
 * MAIN_DISPATCHER; any Throwable during creation leaves it null. createMainHandler tries
 * createAsync first, then the asynchronous three-argument constructor, then the plain Handler
 * constructor.
 */
@file:JvmName("MainThreadHandler")

package app.coroutine.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

internal val MAIN_DISPATCHER: AbstractExceptionHandler? = try {
    HandlerBackedDispatcher(createMainHandler(Looper.getMainLooper()))
} catch (e: Throwable) {
    null
}

@Volatile
private var choreographer: Choreographer? = null

@VisibleForTesting
fun createMainHandler(looper: Looper): Handler {
    // On API 28 and later a reflection failure is not caught here, so no fallback runs; the
    // exception propagates to the try around MAIN_DISPATCHER.
    if (Build.VERSION.SDK_INT >= 28) {
        val handler = Handler::class.java
            .getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            .invoke(null, looper)
            as Handler
        return handler
    }

    try {
        val constructor = Handler::class.java
            .getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
        return constructor.newInstance(looper, null, true)
    } catch (ignored: NoSuchMethodException) {
        // fall back to the plain constructor
    }
    return Handler(looper)
}
