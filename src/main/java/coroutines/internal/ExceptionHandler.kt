/*
 * Context element, stored under Key, that receives coroutine exceptions; handleException may throw
 * the declared reflection exceptions to its caller.
 */
package coroutines.internal

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

interface ExceptionHandler : CoroutineContext.Element {
    object Key : CoroutineContext.Key<ExceptionHandler> {}

    @Throws(
        IllegalAccessException::class,
        InvocationTargetException::class
    )
    fun handleException(context: CoroutineContext, exception: Throwable)
}
