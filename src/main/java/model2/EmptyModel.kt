package model2

/**
 * Posted when a node's media list reloaded: url is the first item's address, null when the list is
 * empty.
 */
class EmptyModel(val url: String? = null)
