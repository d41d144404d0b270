package coroutines.internal

/**
 * Cancel handler that runs the given block when cancelled.
 */
internal class InvokeOnCancel(
    val handler: (Throwable?) -> Unit
) : CancelHandler() {
    override fun onCancel(cause: Throwable?) = handler(cause)
    /**
     * Both entry points pass the cause straight to the block, on every call.
     */
    override fun invoke(cause: Throwable?) = onCancel(cause)
    override fun toString() = "InvokeOnCancel[${handler.javaClass.simpleName}@${hexAddress(this)}]"
}
