/*
 * Emits each value through emitInContext, passing the collect context, thread state computed once
 * from that context at construction, and a lambda that forwards to the wrapped collector.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.w_2
import kotlin.coroutines.CoroutineContext

class SafeFlowCollector<T>(
    collector: FlowCollector<T>,
    private val collectContext: CoroutineContext
) : FlowCollector<T> {
    private val threadState = w_2.b(collectContext)
    private val emitLambda: suspend (T) -> Unit =
        { value: T -> collector.emit(value) }

    override suspend fun emit(value: T) {
        emitInContext(
            collectContext, value, threadState,
            emitLambda
        )
    }
}
