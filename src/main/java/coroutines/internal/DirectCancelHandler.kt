/*
 * Cancel handler forwarding the cause from both invoke and cancelDirect straight to handler.
 */
package coroutines.internal

internal class DirectCancelHandler(
    val handler: (Throwable?) -> Unit
) : DirectHandlerBase() {
    override fun invoke(cause: Throwable?) = cancelDirect(cause)
    override fun cancelDirect(cause: Throwable?) = handler(cause)
}
