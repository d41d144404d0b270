package model2

/**
 * Posted when the server blocks content; text is the message to show.
 */
class TextItem(val text: String?)
