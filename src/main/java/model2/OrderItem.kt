package model2

/**
 * Posted when a node's media changed; order is the resource type to reload.
 */
class OrderItem(val order: Int)
