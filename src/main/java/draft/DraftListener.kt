package draft

/**
 * Writes a draft when asked.
 */
interface DraftListener {
    fun save()
}
