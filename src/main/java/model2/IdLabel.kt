package model2

/**
 * Posted when the server refuses a request with a code; label is the message to show.
 */
class IdLabel(val id: Int, val label: String?)
