/*
 * Banner ViewPager2 page listener; onPageSelected only forwards to the base callback.
 */
package com.evtatra.main.home

import androidx.viewpager2.widget.ViewPager2

/**
 * 轮播图 滑动监听
 */
class RecommendBannerPageCallback(): ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
    }
}
