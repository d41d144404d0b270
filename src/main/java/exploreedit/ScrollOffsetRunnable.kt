package exploreedit

import com.evtatra.main.explore.activity.ExploreEditActivity

/**
 * Scrolls the article editor to offset pixels from the top (the start of its comments).
 */
class ScrollOffsetRunnable(val activity: ExploreEditActivity, val offset: Int) : Runnable {
    override fun run() {
        activity.binding?.scrollView?.smoothScrollTo(0, offset)
    }
}
