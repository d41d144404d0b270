package u9

import app.log.Logger
import io.reactivex.functions.Consumer

/**
 * Logs a friend-list request that could not reach the server.
 */
class FriendsErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.log("friends request failed: " + t.localizedMessage)
    }
}
