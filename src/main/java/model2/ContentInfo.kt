package model2

/**
 * Posted when a country was picked; content is its dialling code, "+" first.
 */
class ContentInfo(val content: String?) {
    val areaCode: String?
        get() = content
}
