/*
 * Pairs an optional message with a success flag.
 */
package app.webview.data

class JsResult(
    val message: String?,
    val success: Boolean,
)
