package remote

import app.api.AppNetworkConfig

/**
 * The client the report and feedback screen sends its requests through.
 */
class ApiProvider : AppNetworkConfig() {
    companion object {
        @JvmField
        val instance = ApiProvider()
    }
}
