/*
 * Cancel handler that lets at most one call reach handler, even across threads: the first call
 * atomically flips _invoked from 0 to 1, and every later call finds 1 and does nothing.
 */
package coroutines.internal

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

// Runs the handler at most once
internal class OnceCancelHandler(
    val handler: (Throwable?) -> Unit
) : CancelHandlerBase() {
    @Volatile
    private var _invoked = 0

    override fun invoke(cause: Throwable?) = cancelOnce(cause)

    override fun cancelOnce(cause: Throwable?) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(cause)
        }
    }

    companion object {
        @JvmField
        val invokedUpdater: AtomicIntegerFieldUpdater<OnceCancelHandler> =
            AtomicIntegerFieldUpdater.newUpdater(OnceCancelHandler::class.java, "_invoked")
    }
}
