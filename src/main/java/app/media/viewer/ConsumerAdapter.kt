package app.media.viewer

/**
 * Passes each received value on to the wrapped function.
 */
class ConsumerAdapter(val _id: Int,
                      val _fn: (Any?) -> Unit) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(t: Any?) {
        // Every id, known or not, calls the same function, so _id does not change the result.
        when (_id) {
            0 -> { _fn(t) }
            1 -> { _fn(t) }
            2 -> { _fn(t) }
            3 -> { _fn(t) }
            else -> { _fn(t) }
        }
    }
}
