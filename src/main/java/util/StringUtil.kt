package util

/**
 * Small text helpers.
 */
object StringUtil {
    private val BLANK = Regex("\\s*|\t|\r|\n")

    /** text without spaces, tabs and line breaks; "" for null. */
    @JvmStatic
    fun replaceBlank(text: String?): String = text?.replace(BLANK, "") ?: ""
}
