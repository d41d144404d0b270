package com.evtatra.main.home

/**
 * Keys of the extras the home screens pass on.
 */
object AppConstants {
    /** Which list CommActivity shows: EXPLORE_SPACE_INDEX or EXPLORE_STORY_INDEX. */
    const val KEY_EXPLORE_TYPE = "explore_type"
}

/** The hot spaces list. */
const val EXPLORE_SPACE_INDEX = 0

/** The hot stories list. */
const val EXPLORE_STORY_INDEX = 1
