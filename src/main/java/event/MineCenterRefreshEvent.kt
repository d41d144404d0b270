package event

/**
 * Posted when the user's centre must reload; type 1 reloads the narrative list.
 */
class MineCenterRefreshEvent(val type: Int)
