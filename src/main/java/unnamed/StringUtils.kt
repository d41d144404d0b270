package unnamed

object StringUtils {
    /** text with suffix appended, e.g. "Node" and "_Copies" give "Node_Copies". */
    @JvmStatic
    fun appendSuffix(text: String?, suffix: String): String {
        return (text ?: "") + suffix
    }
}
