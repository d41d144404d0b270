package app.request

import app.api.AppNetworkConfig

/**
 * A client for the app's server held by the password and sign-in screens' presenters.
 */
class RequestApi : AppNetworkConfig()
