package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.SendChannel

/**
 * Forwards each value to the channel's send and suspends until send returns.
 */
class FlowCollectorAdapter<T>(private val target: SendChannel<in T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        target.send(value)
    }
}
