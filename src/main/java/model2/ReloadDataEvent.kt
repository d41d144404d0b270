package model2

/**
 * Posted to make the open screens load their data again.
 */
class ReloadDataEvent
