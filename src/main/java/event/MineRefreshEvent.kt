package event

/**
 * Posted from the music widget: type 0 asks the open editor to show its music list, 1 that the
 * music changed.
 */
class MineRefreshEvent(val type: Int)
