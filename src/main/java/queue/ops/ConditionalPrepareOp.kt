/*
 * c returns null when owner.canEnqueue() is true, and returns h_2.a otherwise.
 */
package queue.ops

import kotlinx.coroutines.internal.h_2
import kotlinx.coroutines.internal.i_2
import kotlinx.coroutines.internal.t_2

class ConditionalPrepareOp(desc: OpQueue.Element, val owner: OpQueue) : i_2.a_2(desc) {
    override fun c(affected: Any?): t_2? {
        val node = affected as i_2?
        return if (owner.canEnqueue()) null else h_2.a
    }
}
