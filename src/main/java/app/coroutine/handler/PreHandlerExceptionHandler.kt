/*
 * On API 26 and 27 only, forwards each coroutine exception to the handler returned by Thread's
 * static getUncaughtExceptionPreHandler, which is found by reflection; on other API levels it does
 * nothing. The lookup runs at most once per instance and its result is cached in _preHandler.
 */
package app.coroutine.handler

import android.os.Build
import coroutines.internal.ExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PreHandlerExceptionHandler : AbstractCoroutineContextElement(ExceptionHandler.Key), ExceptionHandler {

    /**
     * Holding this means the lookup has not run yet; afterwards it holds the Method, or null when
     * the method is absent, not public or not static, so later calls skip the lookup.
     */
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, throwable: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            // Forward the exception to the platform's uncaught exception pre-handler, looked up once
            val current = _preHandler
            val method = if (current !== this) {
                current as Method?
            } else {
                val declared = try {
                    Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").takeIf {
                        Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)
                    }
                } catch (t: Throwable) {
                    null
                }
                _preHandler = declared
                declared
            }
            (method?.invoke(null) as? Thread.UncaughtExceptionHandler)?.uncaughtException(Thread.currentThread(), throwable)
        }
    }

}
