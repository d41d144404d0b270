/*
 * Offers a lazily created, lock-guarded single instance that keeps every AppNetworkConfig
 * behaviour unchanged.
 */
package app.api

class DefaultAppNetworkConfig: AppNetworkConfig(){

    companion object {
        val instance: Lazy<DefaultAppNetworkConfig> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DefaultAppNetworkConfig() }

    }
}
