package music

/**
 * Posted when a node's music changed (type 1: a piece was removed or added), so the lists reload.
 */
class MusicEvent(val type: Int) {
    val state: Int
        get() = type
}
