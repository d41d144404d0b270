package app.result

/**
 * Implementers only supply isFailure; the error code comes from it.
 */
open interface StatusCodeProvider {
    val isFailure: kotlin.Boolean

    val errorCode: kotlin.Int
        get() {
            if (this.isFailure) {
                // Failures report -99; every other state reports -100.
                return -99
            } else {
                return -100
            }
        }
}
