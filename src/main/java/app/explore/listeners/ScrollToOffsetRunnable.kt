/*
 * Smooth-scrolls the edit screen's scroll view to the vertical offset given at construction,
 * keeping the horizontal position at 0.
 */
package app.explore.listeners

import com.evtatra.main.databinding.ActivityExploreEditBinding
import com.evtatra.main.explore.activity.ExploreEditActivity

class ScrollToOffsetRunnable(
    private val exploreActivity: ExploreEditActivity,
    private val scrollY: Int
) : Runnable {

    override fun run() {
        (exploreActivity.binding as ActivityExploreEditBinding).scrollView.smoothScrollTo(0, scrollY)
    }
}
