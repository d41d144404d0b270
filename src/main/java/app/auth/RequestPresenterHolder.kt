package app.auth

import app.request.RequestApi

/**
 * Each holder creates its own RequestApi beside the weakly held view.
 */
class RequestPresenterHolder : WeakViewHolder() {
    val requestApi = RequestApi()
}
