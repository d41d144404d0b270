package event

/**
 * Posted when a node's privacy changed; privacyType is the new type (1 public, 2 private).
 */
class PrivacyStatusEvent(val privacyType: Int) {
    val status: Int
        get() = privacyType
}
