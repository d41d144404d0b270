package account

/**
 * Posted when the user signed out (or the account was cancelled).
 */
class UserLogoutEvent
