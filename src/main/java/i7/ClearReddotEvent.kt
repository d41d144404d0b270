package i7

/**
 * Posted when the unread messages were read, so the red dots go.
 */
class ClearReddotEvent
