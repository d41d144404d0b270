/*
 * Shows the back-to-top button once the app bar has scrolled at least 30dp, and hides it only when
 * fully expanded; offsets in between keep the last state. At density 3.0 the threshold is (int)(90
 * + 0.5) = 90 px.
 */
package app.search.ui

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.evtatra.main.search.SearchActivity
import kotlin.math.abs

class SearchOffsetListener(val activity: SearchActivity) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
        // Threshold is 30dp converted to pixels
        if (abs(i) >= (30 * activity.resources.displayMetrics.density + 0.5f).toInt()) {
            activity.binding!!.backToTopButton.visibility = View.VISIBLE
        } else {
            if (i == 0) {
                activity.binding!!.backToTopButton.visibility = View.GONE
            }
        }
    }
}
