package model2

/**
 * Posted when a search tag is clicked; name is the tag's name.
 */
class NamedItem(val name: String)
