package callback

/**
 * Answer of one request to the app's server: succeed with the parsed result, or failed with the
 * server's or the network's message.
 */
interface LinkDetailCallback<T> {
    fun succeed(data: T)

    fun failed(message: String?)
}
