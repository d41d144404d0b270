package app.listener

import io.reactivex.functions.Consumer

/**
 * Hands each value to action; type only tells which caller made it.
 */
class ModeConsumer<T>(
    private val type: Int,
    private val action: (T) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        action(t)
    }
}
