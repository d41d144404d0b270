package zd

/**
 * Process-wide flags of the trace screens.
 */
object GlobalFlags {
    /** True while a page of the trace list is being loaded. */
    @JvmField
    var isLoading = false
}
