package net

/**
 * Answer of one request for a view: the result, or the error message.
 */
interface ResultCallback {
    fun onSuccess(o: Any)

    fun onError(msg: String)
}
