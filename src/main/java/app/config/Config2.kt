/*
 * Process-wide mutable settings; the nested Options keeps its own separate fields with different
 * defaults.
 */
package app.config

object Config2 {
    var enabled = true

    var count = 0

    class Options {
        var enabled = false
        var count = 0
    }
}
