/*
 * Keeps SpaceActivity's tab indicator and its currentTab field in step with whichever ViewPager2
 * page becomes selected, selecting the tab without animation.
 */
package com.evtatra.main.mine

import androidx.viewpager2.widget.ViewPager2

class InitFragmentPageListener(
    private val activity: SpaceActivity
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.binding.tabIndicator.select(position, false)
        activity.currentTab = position
    }
}
