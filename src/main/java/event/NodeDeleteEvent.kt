package event

/**
 * Posted when a node was deleted; nodeId is its id.
 */
class NodeDeleteEvent(val nodeId: String?)
