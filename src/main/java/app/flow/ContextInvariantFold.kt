/*
 * Serves as a fold operation over an emission's coroutine context. Each element is checked against
 * the element under the same key in collector.lastEmissionContext, and the running count rises by
 * one per match. For the Job key, the emitting job passes only if it is the collector's job, or
 * reaches that job through a chain of s_2 parents. Otherwise error throws IllegalStateException.
 */
package app.flow

import coroutines.internal.ChildHandle
import coroutines.internal.Job
import kotlinx.coroutines.internal.s_2
import kotlin.coroutines.CoroutineContext

class ContextInvariantFold(val collector: SafeCollector<*>) :
    Function2<Int, CoroutineContext.Element, Int> {
    override operator fun invoke(countBefore: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectorJob = collector.lastEmissionContext.get(key)
        if (key === Job) {
            val collectorJobImpl = collectorJob as Job?
            var result = element as Job?
            // Walk up through scope coroutines until the collector's job or any other job is reached
            while (true) {
                if (result == null) {
                    break
                }
                // Example: an s_2 whose handle's parent is the collector's job passes in two
                // steps. A job that is not an s_2 and differs from the collector's job stops the
                // walk and fails below. With no collector job, the walk must end at null.
                if (result === collectorJobImpl || result !is s_2<*>) {
                    break
                }
                val handle: ChildHandle? = result.I()
                result = if (handle != null) handle.parent else null
            }
            if (result !== collectorJobImpl) {
                error(
                    "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $result, expected child of $collectorJob.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }
            // We're good
            return if (collectorJob != null) countBefore + 1 else countBefore
        }

        // Other keys compare by identity. A mismatch returns Int.MIN_VALUE, and later matches only
        // add one to it, so the total stays negative.
        return if (element !== collectorJob) Int.MIN_VALUE else countBefore + 1
    }
}
