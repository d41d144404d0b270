package event

/**
 * Posted when the app theme changed; type is the new theme (0 dark, 1 light).
 */
class ThemeChangeEvent(val type: Int)
