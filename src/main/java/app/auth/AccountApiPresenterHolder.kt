package app.auth

import app.api.AccountRepository

/**
 * Each holder creates its own AccountRepository beside the weakly held view.
 */
class AccountApiPresenterHolder : WeakViewHolder() {
    val api = AccountRepository()
}
