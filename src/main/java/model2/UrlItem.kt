package model2

/**
 * Posted when the avatar changed; url is the new avatar address.
 */
class UrlItem(val url: String?)
