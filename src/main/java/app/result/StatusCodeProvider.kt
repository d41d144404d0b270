/*
 * Derives the inherited error code from a failure flag: -99 when it is set, else -100.
 */
package app.result

open interface StatusCodeProvider  : TabShapeSelector{
    val isFailure: kotlin.Boolean

    override val errorCode: kotlin.Int
        get() {
            if (this.isFailure) {
                return -99
            } else {
                return -100
            }
        }
}
