package app.imageviewer

/**
 * Null results are passed on to action unchanged, whatever type is.
 */
class DispatchConsumer<T>(
    private val type: Int,
    private val action: (T) -> Unit
) : io.reactivex.functions.Consumer<T> {
    // type tells which caller created the consumer; every case forwards the value
    override fun accept(result: T) {
        when (type) {
            0 -> {
                action(result)
            }
            1 -> {
                action(result)
            }
            else -> {
                action(result)
            }
        }
    }

}
