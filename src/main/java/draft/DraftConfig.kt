package draft

/**
 * How often the article editor saves its draft, in milliseconds.
 */
object DraftConfig {
    @JvmField
    var interval = 30000
}
