package model2

/**
 * Posted when the countdown screen finished.
 */
class CountDownFinishedEvent
