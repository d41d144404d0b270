package app.mine.view

/**
 * Answer of one page of a "liked" list: the page, or the error message.
 */
interface ResultCallback {
    fun onSuccess(data: Any)

    fun onError(msg: String)
}
