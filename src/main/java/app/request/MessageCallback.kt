package app.request

/**
 * Answer of one request for a view: the result (may be null), or the error code and message.
 */
interface MessageCallback {
    fun onSuccess(obj: Any?)

    fun onFailed(code: Int, msg: String)
}
