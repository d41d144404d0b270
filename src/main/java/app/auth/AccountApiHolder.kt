/*
 * Gives each holder its own AccountApi, created when the holder is constructed.
 */
package app.auth

import net.AccountApi

class AccountApiHolder: WeakViewHolder() {
    val api = AccountApi()
}
