/*
 * Contract for a context element, found under JobKey, that can be started, cancelled, checked for
 * activity, linked to child jobs and observed on completion.
 */
package coroutines.internal

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

interface Job : CoroutineContext.Element {

    companion object {
        val initialState = 0
    }

    fun start(): Boolean
    val isActive: Boolean
    fun getCancellationException(): CancellationException
    fun invokeOnCompletion(
        onCancelling: Boolean = false,
        invokeImmediately: Boolean = true,
        handler: (Throwable?) -> Unit
    ): DisposableHandle
    fun attachChild(child: ChildJob): ChildHandle
    fun cancel(cause: CancellationException? = null)

    object JobKey : CoroutineContext.Key<Job> {}
}
