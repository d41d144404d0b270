/*
 * Supplies exactly three pages, each a TabFollowFragment built from the activity, the fragment
 * manager and the page position.
 */
package com.evtatra.main.follow.adapter

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.evtatra.main.follow.view.TabFollowFragment

class FollowViewPagerAdapter protected constructor(
    private val activity: Activity,
    private val fm: FragmentManager
): FragmentStatePagerAdapter(fm) {

    private val PAGER_COUNT = 3

    override fun getCount(): Int {
        return PAGER_COUNT
    }

    override fun getItem(postion: Int): Fragment {
        // 初始化Fragment并传参
        return TabFollowFragment.newInstance(activity, fm, postion)
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping the existing
     * fragments.
     */
    override fun getItemPosition(item: Any): Int {
        return FragmentStatePagerAdapter.POSITION_NONE
    }


}
