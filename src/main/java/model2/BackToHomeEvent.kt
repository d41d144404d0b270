package model2

/**
 * Posted to go back to the home screen.
 */
class BackToHomeEvent
