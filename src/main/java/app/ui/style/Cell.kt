/*
 * Holds one list cell's type, id and extra payload, accepted in either argument order.
 */
package app.ui.style

data class Cell(val type: Int, val id: String, val extra: Any?) {
    constructor(extra: Any?, type: Int, id: String) : this(type, id, extra)
}
