/*
 * Reports a coroutine exception to each handler in handlers, then always to the current thread's
 * uncaught-exception handler.
 */
package coroutines.internal

import kotlin.coroutines.CoroutineContext

internal object ExceptionReporter {
    val handlers = android.support.v4.media.session.d_2.g().asSequence().toList()

    fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
        for (handler in handlers) {
            try {
                handler.handleException(context, e)
            } catch (t: Throwable) {
                val currentThread = Thread.currentThread()
                // A handler that rethrows e is reported as e itself; any other failure is wrapped,
                // with e attached as suppressed.
                currentThread.uncaughtExceptionHandler.uncaughtException(
                    currentThread,
                    if (e === t) e else RuntimeException("Exception while trying to handle coroutine exception", t).apply { addSuppressed(e) }
                )
            }
        }
        val currentThread = Thread.currentThread()
        // A failure to attach the context diagnostic is ignored, so e still reaches the thread
        // handler below.
        runCatching {
            e.addSuppressed(DiagnosticCoroutineException(context))
        }
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, e)
    }
}
