package callback

/**
 * Answer of one request for resources: succeed with the result, or failed with the code, the
 * message and whatever data came back.
 */
interface ResourceCallback<T> {
    fun succeed(data: T)

    fun failed(code: Int, msg: String?, data: T?) {}
}
