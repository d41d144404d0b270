package app.result

/**
 * A result's error code.
 */
interface TabShapeSelector {
    val errorCode: kotlin.Int
}
