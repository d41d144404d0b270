package model2

/**
 * Posted when the playing state changed.
 */
class StatusEvent
