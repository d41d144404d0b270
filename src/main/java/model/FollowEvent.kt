package model

/**
 * Posted when the user followed or unfollowed a space, so lists showing follow states reload them.
 */
class FollowEvent
