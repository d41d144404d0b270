package model2

/**
 * Posted once the app has started.
 */
class StartupEvent
