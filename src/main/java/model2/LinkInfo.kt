package model2

/**
 * Sticky event for a start from a web link: title is the type of page to open, link the id, cover
 * the user id.
 */
class LinkInfo(val title: String?, val link: String?, val cover: String?)
