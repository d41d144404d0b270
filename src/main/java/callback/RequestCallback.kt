package callback

/**
 * Answer of one request: the parsed result, or the error message.
 */
interface RequestCallback<T> {
    fun onSuccess(data: T)

    fun onError(msg: String?)
}
