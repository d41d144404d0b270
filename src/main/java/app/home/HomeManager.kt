/*
 * Provides one shared HomeManager, created on first access to instance and guarded by a lock.
 */
package app.home

import app.api.AppNetworkConfig
import kotlin.LazyThreadSafetyMode

class HomeManager : AppNetworkConfig() {
    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeManager()
        }
    }
}
