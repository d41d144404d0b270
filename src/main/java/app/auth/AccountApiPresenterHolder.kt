/*
 * Pairs a weak view reference with a TimeFormatter kept as api.
 */
package app.auth

import app.ui.click.TimeFormatter

class AccountApiPresenterHolder : WeakViewHolder() {
    val api = TimeFormatter()
}
