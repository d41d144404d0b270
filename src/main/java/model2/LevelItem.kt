package model2

/**
 * Posted when the home tab changes; level is the skin type the node views take.
 */
class LevelItem(val level: Int)
