package app.flow

import kotlinx.coroutines.flow.FlowCollector
import queue.ops.CollectorSink

/**
 * Forwards each value to the sink's send and suspends until send returns.
 */
class FlowCollectorAdapter<T>(private val target: CollectorSink<in T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        target.send(value)
    }
}
