package app.api

import app.api.AppNetworkConfig

/**
 * A client for the app's server held by the country list screen's presenter.
 */
class ServiceModel : AppNetworkConfig()
