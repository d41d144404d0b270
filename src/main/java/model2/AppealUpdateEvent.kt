package model2

/**
 * Posted when an appeal changed, so the notices reload.
 */
class AppealUpdateEvent
