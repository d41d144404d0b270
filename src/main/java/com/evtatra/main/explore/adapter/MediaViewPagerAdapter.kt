/*
 * Supplies the fragments for a media ViewPager with up to three tabs: image, video and audio
 * lists, each wrapped by its own fragment factory. Which fragment goes at which page is decided
 * from tabCount and, for one or two tabs, from the text of each tab's custom tv_tab view, so the
 * TabLayout must already hold those custom views when pages are created. Every case that matches
 * nothing falls back to an image fragment.
 */
package com.evtatra.main.explore.adapter

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.evtatra.main.R
import com.evtatra.main.explore.activity.TabAudioFragment
import com.evtatra.main.explore.activity.TabImageFragment
import com.evtatra.main.explore.activity.TabVideoFragment
import com.evtatra.main.explore.request.ResourcesBean

/**
 * Only the resumed page is the current one; tabName is passed only to audio fragments.
 */
class MediaViewPagerAdapter(
    fm: FragmentManager,
    private val tabName:String?,
    private val tabCount:Int,
    private val tabLayout: TabLayout,
    private val imageList:ArrayList<ResourcesBean.Resources>?,
    private val videoList:ArrayList<ResourcesBean.Resources>?,
    private val audioList:ArrayList<ResourcesBean.Resources>?,
    private val isExpanded:Boolean
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * With one tab the title alone picks the fragment; with two the pair of titles fixes the
     * order; with three the order is fixed as image, video, audio. A missing tab or custom view
     * makes text null, which toString turns into "null", so the lookup falls back to an image
     * fragment.
     */
    override fun getItem(position: Int): Fragment {
        when (tabCount) {
            1 -> {
                val title = tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tv_tab)?.text.toString()
                return when (title) {
                    "图片" -> TabImageFragment.ImageFragmentFactory.newInstance(imageList, isExpanded)
                    "视频" -> TabVideoFragment.newInstance(videoList, isExpanded)
                    "音频" -> TabAudioFragment.AudioFragmentFactory.newInstance(tabName, audioList, isExpanded)
                    else -> TabImageFragment.ImageFragmentFactory.newInstance(imageList, isExpanded)
                }
            }
            2 -> {
                val title1 = tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tv_tab)?.text.toString()
                val title2 = tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tv_tab)?.text.toString()
                return when {
                    title1 == "图片" && title2 == "视频" -> when (position) {
                        0 -> TabImageFragment.ImageFragmentFactory.newInstance(imageList, isExpanded)
                        1 -> TabVideoFragment.newInstance(videoList, isExpanded)
                        else -> TabImageFragment.ImageFragmentFactory.newInstance(audioList, isExpanded)
                    }
                    title1 == "图片" && title2 == "音频" -> when (position) {
                        0 -> TabImageFragment.ImageFragmentFactory.newInstance(imageList, isExpanded)
                        1 -> TabAudioFragment.AudioFragmentFactory.newInstance(tabName, audioList, isExpanded)
                        else -> TabImageFragment.ImageFragmentFactory.newInstance(imageList, isExpanded)
                    }
                    title1 == "视频" && title2 == "音频" -> when (position) {
                        0 -> TabVideoFragment.newInstance(videoList, isExpanded)
                        1 -> TabAudioFragment.AudioFragmentFactory.newInstance(tabName, audioList, isExpanded)
                        else -> TabVideoFragment.newInstance(videoList, isExpanded)
                    }
                    else -> TabImageFragment.ImageFragmentFactory.newInstance(imageList, isExpanded)
                }
            }
            3 -> {
                return when (position) {
                    0 -> TabImageFragment.ImageFragmentFactory.newInstance(imageList, isExpanded)
                    1 -> TabVideoFragment.newInstance(videoList, isExpanded)
                    2 -> TabAudioFragment.AudioFragmentFactory.newInstance(tabName, audioList, isExpanded)
                    else -> TabImageFragment.ImageFragmentFactory.newInstance(imageList, isExpanded)
                }
            }
        }
        // Reached only when tabCount is not 1, 2 or 3.
        return TabImageFragment.ImageFragmentFactory.newInstance(imageList, isExpanded)
    }

    override fun getCount(): Int {
        return tabCount
    }

    /**
     * Returning POSITION_NONE makes every page be rebuilt from getItem when notifyDataSetChanged
     * is called, instead of keeping the saved fragments.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
