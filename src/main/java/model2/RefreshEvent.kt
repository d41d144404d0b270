package model2

/**
 * Posted when a list must reload; type tells which (2 the home statistics).
 */
class RefreshEvent(val type: Int = 0)
