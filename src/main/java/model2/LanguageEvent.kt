package model2

/**
 * Posted when the app language changed.
 */
class LanguageEvent
