package strings

/**
 * Text helpers for what users type.
 */
object StringUtils {
    /**
     * The text as it is saved: without the whitespace (spaces, full-width spaces, line breaks) at
     * its two ends.
     */
    @JvmStatic
    fun normalize(text: String): String = text.trim()
}
