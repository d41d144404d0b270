package event

/**
 * Posted to scroll the node details back to where the user was.
 */
class BackToLastPositionEvent
