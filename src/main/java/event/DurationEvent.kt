package event

/**
 * Posted when the length of an uploaded audio or video resource was saved: key is its storage key,
 * duration its length.
 */
class DurationEvent(val key: String?, val duration: Long)
