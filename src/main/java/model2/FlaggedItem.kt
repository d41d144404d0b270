package model2

/**
 * Posted when an email (index 1) or a mobile number (index 2) was bound or unbound; text is the new
 * value, empty after unbinding; flag is true when bound.
 */
class FlaggedItem(val index: Int, val text: String?, val flag: Boolean)
