package com.evtatra.main.home

import android.app.Activity
import android.os.Bundle

/**
 * The home's "more" screen: by KEY_EXPLORE_TYPE it shows the whole list of hot spaces
 * (EXPLORE_SPACE_INDEX) or of hot stories (EXPLORE_STORY_INDEX).
 */
class CommActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (intent.getIntExtra(AppConstants.KEY_EXPLORE_TYPE, EXPLORE_SPACE_INDEX)) {
            EXPLORE_STORY_INDEX -> startActivity(HotStoryActivity::class.java, intent.extras)
            else -> startActivity(HotSpaceActivity::class.java, intent.extras)
        }
        finish()
    }
}
