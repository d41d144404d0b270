package model2

/**
 * Posted to close the sign-in pages.
 */
class LoginPageFinishEvent
