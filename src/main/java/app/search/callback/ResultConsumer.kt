/*
 * Adapts a Kotlin lambda to an RxJava Consumer; accept passes each value to callback for any type.
 */
package app.search.callback

class ResultConsumer(
    private val type: Int,
    private val callback: (Any?) -> Unit
) : io.reactivex.functions.Consumer<Any?> {

    override fun accept(t: Any?) {
        when (type) {
            0 -> callback(t)
            else -> callback(t)
        }
    }
}
