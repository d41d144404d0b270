/*
 * Mirrors each ViewPager2 page change onto the fragment: the tab bar selects the same position and
 * currentTab records it.
 */
package com.evtatra.main.mine

import androidx.viewpager2.widget.ViewPager2

class NewMineFragmentPageCallback(private val fragment: NewMineFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        NewMineFragment.getBinding(fragment).tabBar.select(position, false)
        fragment.currentTab = position
    }
}
