package u9

import app.log.Logger
import io.reactivex.functions.Consumer

/**
 * Logs a request that could not reach the server.
 */
class DefaultErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.log("request failed: " + t.localizedMessage)
    }
}
