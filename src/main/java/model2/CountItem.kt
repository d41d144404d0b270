package model2

/**
 * Posted after messages were marked read; count is the message type marked.
 */
class CountItem(val count: Int)
