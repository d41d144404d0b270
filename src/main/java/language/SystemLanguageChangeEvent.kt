package language

/**
 * Posted when the system language changed while the app ran.
 */
class SystemLanguageChangeEvent
