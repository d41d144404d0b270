/*
 * Reports a page view the first time the edit screen's scroll view reaches the bottom.
 */
package app.explore.listeners

import android.view.ViewTreeObserver
import analytics.AnalyticsManager
import com.evtatra.main.databinding.ActivityExploreEditBinding
import com.evtatra.main.explore.activity.ExploreEditActivity

class ScrollBottomListener(
    private val exploreActivity: ExploreEditActivity
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        // canScrollVertically(1) is false when no downward scroll remains. isCommentLoaded is set
        // before reporting, so later scrolls see true and the report is sent once per activity.
        if (!(exploreActivity.binding as ActivityExploreEditBinding).scrollView.canScrollVertically(1) && !exploreActivity.isCommentLoaded) {
            exploreActivity.isCommentLoaded = true
            AnalyticsManager.getInstance().reportPageView(exploreActivity.articleId)
        }
    }
}
