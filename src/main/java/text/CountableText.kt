package text

/**
 * The text as a counter counts it: one character for each character the user sees, so an emoji or
 * any other character written with two UTF-16 units (a surrogate pair) counts once. Its length is
 * the count.
 */
fun String.toCountableText(): String {
    val counted = StringBuilder(length)
    var i = 0
    while (i < length) {
        val codePoint = codePointAt(i)
        // A character past U+FFFF stands as its first unit only.
        counted.append(this[i])
        i += Character.charCount(codePoint)
    }
    return counted.toString()
}
