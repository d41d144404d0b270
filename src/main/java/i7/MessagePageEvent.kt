package i7

/**
 * Posted when the message page was opened, so the unread marks are read again.
 */
class MessagePageEvent
