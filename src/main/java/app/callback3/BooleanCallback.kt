/*
 * Single-method listener that reports an on/off status after a toggle.
 */
package app.callback3

interface BooleanCallback {
    fun onToggled(status: Boolean)
}
