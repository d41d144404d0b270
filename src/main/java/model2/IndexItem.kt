package model2

/**
 * Posted when a node's or link's content changed: index 1 asks for the articles to reload, 2 for the
 * links.
 */
class IndexItem(val index: Int)
