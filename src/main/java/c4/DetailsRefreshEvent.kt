package c4

/**
 * Posted when the open details screens must reload.
 */
class DetailsRefreshEvent
