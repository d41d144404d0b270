/*
 * A WeakViewHolder subclass that creates one TimeFormatter and exposes it as repository.
 */
package app.exhibits.bridge

import app.auth.WeakViewHolder
import app.ui.click.TimeFormatter

class ExhibitsViewModel : WeakViewHolder() {

    val repository = TimeFormatter()

}
