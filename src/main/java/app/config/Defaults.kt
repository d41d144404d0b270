/*
 * Copies Config2.enabled once, when Defaults is first accessed, so later changes to it are not
 * reflected.
 */
package app.config

@Suppress("unused")
object Defaults {
    val enabledByDefault = Config2.enabled
}
