/*
 * Exposes one ServiceSingleton to Java callers, created lazily under a lock on first access.
 */
package app.service

import app.api.AppNetworkConfig

class ServiceSingleton : AppNetworkConfig() {
    companion object {
        @JvmField
        val instance: Lazy<ServiceSingleton> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceSingleton() }
    }
}
