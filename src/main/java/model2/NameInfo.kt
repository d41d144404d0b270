package model2

/**
 * Posted when the account must sign in again or is blocked; name is the message to show, null for none.
 */
class NameInfo(val name: String?)
