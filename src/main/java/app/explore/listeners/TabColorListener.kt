/*
 * Colors each tab's label by its selection state, while the parent listener keeps the ViewPager in
 * step.
 */
package app.explore.listeners

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsUtils
import com.google.android.material.tabs.TabLayout

class TabColorListener(
    private val selectedColor: Int,
    private val unselectedColor: Int,
    viewPager: ViewPager
) : TabLayout.ViewPagerOnTabSelectedListener(viewPager) {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // super switches the ViewPager page. Each tab's custom view must be a TextView, or the
        // cast throws.
        super.onTabSelected(tab)
        (tab.customView as TextView).setTextColor(selectedColor)
        // Only selections are reported to analytics; unselections are not.
        AnalyticsUtils.reportTabSelected()
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.customView as TextView).setTextColor(unselectedColor)
    }
}
