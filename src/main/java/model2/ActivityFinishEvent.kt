package model2

/**
 * Posted to close every open activity that subscribes (before a restart, sign-out or host switch).
 */
class ActivityFinishEvent
