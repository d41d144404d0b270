package language

/**
 * Posted to make the screens take the current language; refresh is true to reload their texts.
 */
class LanguageRefreshEvent(val refresh: Boolean)
