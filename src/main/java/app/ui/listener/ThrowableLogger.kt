package app.ui.listener

/** Prints the stack trace of an error raised by a permission request.  */
object ThrowableLogger : (Throwable) -> Unit {
    /**
     * Only prints the trace. The error is neither rethrown nor shown to the user.
     */
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
