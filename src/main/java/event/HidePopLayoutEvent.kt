package event

/**
 * Posted when the explore pop-up layout closed.
 */
class HidePopLayoutEvent
