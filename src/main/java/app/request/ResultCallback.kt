package app.request

/**
 * Answer of one request for a view: the result, or the error message.
 */
interface ResultCallback {
    fun onSuccess(obj: Any)

    fun onFailed(msg: String)
}
